/*
 * Marks a type that exposes a collection of annotation descriptors.
 */
package app.annotations

interface Annotated {
    public val annotations: Annotations
}
