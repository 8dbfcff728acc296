package app.sync

/**
 * A function with no arguments that produces a value.
 */
fun interface Thunk<out T> : () -> T
