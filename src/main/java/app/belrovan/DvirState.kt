/*
 * Holds the inspection items the screen lists, which DvirScreen reads from displayState.
 */
package app.belrovan

data class DVIRState(
    val points: List<InspectionListItem>,
)
