package app.mydrive

import app.map.state.GCLatLng

/**
 * A priority zone drawn on My Drive's map, as HandleSendingZonesCoroutine hands it to the route day's repo
 * (AlriLioRepo.sendZoneUpdates): the ring of points that takes the stops inside it first.
 */
data class AffectedStopZoningUpdate(val zone: List<GCLatLng>)
