package app.ui.map

import app.map.state.SubZoneAddressFeature

/**
 * The sub-zone features that the HERE sub-zones map labels: those of the chosen zone inside the map's view (the
 * view model's mapDataState).
 */
class SubZonesState(val features: List<SubZoneAddressFeature>)
