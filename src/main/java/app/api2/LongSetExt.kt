/*
 * Adds an id to an insertion-ordered set, or removes it if it is already there; null is handled as
 * an id like any other.
 */
package app.api2

fun LinkedHashSet<Long?>.toggle(id: Long?) {
    if (contains(id)) {
        remove(id)
    } else {
        add(id)
    }
}
