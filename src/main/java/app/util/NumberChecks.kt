package app.util

/** True for null and for 0 (an unset ARGB colour, for example). */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0
