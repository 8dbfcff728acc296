/*
 * Turns the selected-zone state flow into a flow of that zone's feature list, so it can be
 * combined with the box flow.
 */
package app.ui.map

import app.map.state.SubZoneAddressFeatureSet
import app.map.state.SubZoneAddressFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SubZonesFlow(private val flow: MutableStateFlow<SubZoneAddressFeatureSet?>) :
    Flow<List<SubZoneAddressFeature>?> {

    /**
     * Each collection subscribes to the state flow anew, and as a StateFlow it first delivers its
     * current value.
     */
    override suspend fun collect(collector: FlowCollector<List<SubZoneAddressFeature>?>) {
        flow.collect(SubZonesFlowMapper(collector))
    }

    class SubZonesFlowMapper(private val collector: FlowCollector<List<SubZoneAddressFeature>?>) :
        FlowCollector<SubZoneAddressFeatureSet?> {
        override suspend fun emit(value: SubZoneAddressFeatureSet?) {
            // A null selection passes on null rather than an empty list.
            collector.emit(value?.features)
        }

    }
}
