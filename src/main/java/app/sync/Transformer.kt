package app.sync

/**
 * A function from [P] to [R].
 */
fun interface Transformer<P, R> : (P) -> R
