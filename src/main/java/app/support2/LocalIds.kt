@file:JvmName("LocalIds")

package app.support2

/**
 * Id for a record made on the device before the server knows it: local ids are negative, and
 * -1 means unset, so the next one lies below the smallest stored id.
 */
fun nextLocalId(remaining: Long?): Long {
    // null counts as -1. Values below -1 move one further down (-5 becomes -6); everything
    // from -1 up returns -2.
    val l1 = remaining ?: -1L
    if (l1 < -1L) {
        return l1 + -1L
    }
    return -2L
}
