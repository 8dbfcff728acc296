@file:JvmName("Unset")

package app.support2

/** -1 is the value ids and times take while they are not set (see UserRepository.clearSession). */
fun isUnset(value: Long): Boolean = value == -1L
