package app.sync

/**
 * A unary function.
 *
 * @param P The parameter type.
 * @param R The return type.
 */
fun interface UnaryFunction<P, R> : (P) -> R
