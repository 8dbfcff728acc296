/*
 * Runs one of nine actions, chosen by kind, behind a single Function0, casting target to the
 * receiver each branch needs. Kinds 2, 3, 6 and 7 return values: a connection state, a pane
 * comparison, the result of ae.I_2.k, and a factory product. The remaining kinds return Unit after
 * a side effect: marking a flow initialized, submitting a shift review, selecting the hybrid map
 * scheme, navigating to location-indicator settings, or calling evaporatePrompt.
 */
package app.maps

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.common.Holder
import app.belrovan.DVIRViewModel
import app.maps2.MapScheme
import app.navigation.gcNavigate
import app.network.ConnectionManager
import app.panes.SecondPaneScreen
import app.timeoff.TimeOffViewModel
import com.talsatro.ui.AppBaseViewModel
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.get

/**
 * No-argument callback whose body is selected by [kind]; [target] is the captured receiver.
 */
class ThunkDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds 0 to 7 have branches; every other kind is treated as a TimeOffViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val mapInitializedFlow = target as MutableStateFlow<Boolean>
            // Because a StateFlow ignores equal values, setting true when it is already true emits
            // nothing new.
            mapInitializedFlow.value = true
            Unit
        }
        1 -> {
            SubmitWorkedShiftReview(target as WorkedShiftReviewActivity).invoke()
            Unit
        }
        2 -> {
            val component = target as AppBaseViewModel
            // ConnectionManager is resolved through Koin on each call, and its connection state is
            // returned instead of Unit.
            component.get<ConnectionManager>().connectionState
        }
        3 -> {
            val secondPaneScreen = target as MutableState<SecondPaneScreen>
            // Returns true for any pane other than SecondPaneScreen.Main.Default.
            secondPaneScreen.value != SecondPaneScreen.Main.Default
        }
        4 -> {
            val onSchemeSelected = target as (MapScheme) -> Unit
            // Whatever the caller, the chosen scheme is always HYBRID.
            onSchemeSelected.invoke(MapScheme.HYBRID)
            Unit
        }
        5 -> {
            val navController = target as NavController
            navController.gcNavigate("myLocationIndicatorSettings")
            Unit
        }
        6 -> {
            val viewModel = target as DVIRViewModel
            // The DVIR type is wrapped in a one-element array for the call, and the call's result
            // is returned.
            ae.I_2.k(arrayOf<Any?>(viewModel.dvirType))
        }
        7 -> {
            val holder = target as Holder
            // Returns whatever factory.create() yields on this call.
            holder.factory.create()
        }
        else -> {
            val viewModel = target as TimeOffViewModel

            viewModel.evaporatePrompt()
            Unit
        }
    }
}
