package app.mydrive

import com.talsatro.base.api.models.Stop

/**
 * Looks up the stop by id and launches GoToStopCoroutine for it; an unknown id does nothing.
 */
fun StopSelectionEffect(stopId: Long, viewModel: MyDriveViewModel) {
    val stop = viewModel.stops.firstOrNull { it.id == stopId } ?: return
    viewModel.launchMain(GoToStopCoroutine(viewModel,stop))
}
