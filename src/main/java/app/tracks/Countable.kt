/*
 * Declares a single count() contract that returns an Int.
 */
package app.tracks

interface Countable {
    fun count(): Int
}
