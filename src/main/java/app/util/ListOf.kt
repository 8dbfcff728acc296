package app.util

/** A one-element list of this value, for DAO calls that take lists. */
fun <T> T.toListOf(): List<T> = listOf(this)
