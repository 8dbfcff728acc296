package app.util

/**
 * The share of [total] that [done] makes, from 0 up; 0 when [total] is 0.
 */
fun progressOf(done: Int, total: Int): Float =
    if (total == 0) 0f else done.toFloat() / total
