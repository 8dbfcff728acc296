/*
 * Holds a title and a value label, paired with a fixed "MPH" unit.
 */
package app.mydrive

internal class UnitLabels internal constructor(
    val title: String,
    val value: String
) {
    val unit: String = "MPH"
}
