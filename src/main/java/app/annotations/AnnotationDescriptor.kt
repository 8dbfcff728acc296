/*
 * Describes one annotation by its type, named constant arguments, source element and an optional
 * fully qualified name.
 */
package app.annotations

import app.constants.ConstantValue
import app.descriptors.SourceElement
import app.name.FqName
import app.name.Name
import app.types.KotlinType

interface AnnotationDescriptor {
    public val type: KotlinType
    public val allValueArguments: Map<Name, ConstantValue<*>>
    public val source: SourceElement
    public val fqName: FqName?
}
