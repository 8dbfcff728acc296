/*
 * Writes each mapped list of subzone sets into the view model's subZonesState as a success, which
 * replaces the initial loading value.
 */
package app.ui.map

import app.map.state.SubZoneAddressFeatureSet
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SubZonesCollector(private val viewModel: SubZonesViewModel) :
    FlowCollector<List<SubZoneAddressFeatureSet>> {
    override suspend fun emit(content: List<SubZoneAddressFeatureSet>) {
        viewModel.subZonesState.value = Result.Success(content)
    }

}
