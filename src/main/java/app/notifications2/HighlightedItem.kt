/*
 * Pairs a stop display with a highlight flag; the base value comes from the stop's stopId.
 */
package app.notifications2

import app.ui.compose2.StopDisplay

class HighlightedItem(
    val item: StopDisplay,
    val highlighted: Boolean) : TimestampedItem(item.stopId)
