/*
 * Stores one argument and a type code so that a composable can be run again on recomposition.
 * Types 0, 1 and 2 pick the zone summary, the paid-break prompt and the offline map feature, and
 * any other code picks the screen content.
 */
package app.ui.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.map.state.SubZoneAddressFeatureSet
import app.ui.breaks.AgentPaidBreakPrompt
import app.ui.common.ScreenContent
import app.ui.common.ScreenState
import app.ui.offline.OfflineMapFeature
import app.offlinemaps.ui.OfflineMapPackage
import com.talsatro.ui.BaseViewModel

// Recomposition callback that re-invokes the composable selected by type.
class SubZonesActionFunction(private val data: Any, changed: Int, private val type: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, result: Int) {
        return when (type) {
            // The data is cast to the type that the chosen composable expects, so a data and type
            // pair that don't match throws ClassCastException.
            0 -> ZoneSummary(data as SubZoneAddressFeatureSet, composer, updateChangedFlags(9))
            1 -> AgentPaidBreakPrompt(data as BaseViewModel, composer, updateChangedFlags(9))
            2 -> OfflineMapFeature(data as OfflineMapPackage, composer, updateChangedFlags(1))
            else -> ScreenContent(data as ScreenState, composer, updateChangedFlags(7))
        }

    }

}
