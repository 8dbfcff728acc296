/*
 * Turns each filtered feature list into the map layer state: a list becomes a success that holds
 * it, and null becomes loading.
 */
package app.ui.map

import app.map.state.SubZoneAddressFeature
import app.map.state.SubZonesLayerState
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SubZonesResultCollector(private val viewModel: SubZonesViewModel) :
    FlowCollector<List<SubZoneAddressFeature>?> {
    override suspend fun emit(value: List<SubZoneAddressFeature>?) {
        val liveData = viewModel.mapDataState
        if (value != null) {
            // An empty list also counts as a success, so the layer shows no features instead of
            // staying in loading.
            liveData.value = Result.Success(SubZonesLayerState(value, true, true))
        } else {
            liveData.value = Result.Loading
        }

    }

}
