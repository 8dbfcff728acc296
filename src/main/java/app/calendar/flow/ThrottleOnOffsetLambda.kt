/*
 * Pairs a value with true when offset is 10 or less.
 */
package app.calendar.flow

internal suspend infix fun <T> T.ThrottleOnOffsetLambda(offset: Int): Pair<T, Boolean> {
    return this to (offset <= 10)
}
