@file:JvmName("Unset")

package app.support2

/** -1 is the value ids and times take while they are not set (see UserRepository.clearSession). */
fun isUnset(value: Long): Boolean = value == -1L

/** Null or the -1 marker: no value (a maneuver without an icon). */
fun isNullOrUnset(value: Int?): Boolean = value == null || value == -1
