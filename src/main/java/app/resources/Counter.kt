/*
 * Wraps one integer in its own type, readable but not reassignable.
 */
package app.resources

class Counter(val value: Int)
