package app.sync

/**
 * Similar to [java.util.function.Supplier], an object which specifies one of its abstract
 * "invoke" operator-functions with no arguments but some value to return.
 */
fun interface Producer<out T> : () -> T
