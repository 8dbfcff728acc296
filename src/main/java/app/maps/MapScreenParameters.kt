package app.maps

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// The Koin parameters MapScreen hands to its marker helpers (the kind 0 bodies of ProviderLambda,
// ToggleLambda, ActionLambda, SetupLambda and StateLambda). Koin matches them by position, so each
// order follows the definition it is for.

/** MarkerCollectionManager, MarkerManager and PriorityZoneMarkers. */
fun MapScreen.markerParameters(): ParametersHolder = parametersOf(this, map, context, coroutineScope)

/** The route markers (MapOverlay): no coroutine scope. */
fun MapScreen.routeMarkerParameters(): ParametersHolder = parametersOf(this, map, context)

/** RouteLayer. */
fun MapScreen.routeLayerParameters(): ParametersHolder = parametersOf(this, context, coroutineScope)

/** MapEventListener. */
fun MapScreen.eventListenerParameters(): ParametersHolder =
    parametersOf(this, coroutineScope, parent, compositionContext)
