/*
 * Holds the subzone features to draw; the layer and its labels both start hidden.
 */
package app.map.state

data class SubZonesLayerState(
    val features: List<SubZoneAddressFeature> = emptyList(),
    val visible: Boolean = false,
    val labelsVisible: Boolean = false
)
