package galroro

/**
 * Callers still build the message string even though nothing uses it.
 */
fun log(message: String) {
    // Messages are discarded.
}
