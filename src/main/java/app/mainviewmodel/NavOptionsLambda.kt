/*
 * Dispatches on key across six behaviours, each using two captured values, owner and kid. They
 * launch a DVIR from a dialog, build navigation options, finish visible entry transitions on
 * dispose, list announcements, configure stop markers for editing, and run a selection animation
 * tied to an effect's lifetime. Each branch casts its argument and captures to fixed types, so a
 * mismatch throws ClassCastException. Branch 2 and the last branch return the
 * DisposableEffectResult from onDispose; the rest return Unit.
 */
package app.mainviewmodel

import timber.log.Timber
import K0.o0_2
import ae.V_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import animation.animateSelection
import announcements.AnnouncementItem
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.ui.dvir.DVIRActivity
import app.ui.compose2.DialogBuilder
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.maps.MapScreen
import app.mydrive.MyDriveViewModel
import app.resources.LaunchScreenInfo

/**
 * Lambda with two captured values shared by several call sites; [key] selects which one runs.
 */
class NavOptionsLambda(
    @JvmField val key: Int,
    @JvmField val owner: Any,
    @JvmField val kid: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (key) {
            0 -> {
                p1 as DialogBuilder
                // The dialog argument is only type-checked; the captured view model and DVIR type
                // are what get passed to launchDvir.
                launchDvir(owner as MainViewModel, kid as DVIRType)
            }
            1 -> {
                p1 as NavOptionsBuilder
                p1.anim {
                    enter = 0
                    exit = 0
                }
                // Only a NavGraph destination adds popUpTo. Any other destination gets just the
                // zero enter and exit values.
                owner as NavDestination
                if (owner is NavGraph) {
                    val navController = kid as NavController
                    // Pop up to the start destination unless the current destination's parent is in this hierarchy.
                    if (owner.hierarchy.none { it == navController.currentDestination?.parent }) {
                        // A null current destination also leads here, because no hierarchy entry
                        // equals null. saveState keeps the popped entries' saved state so it can
                        // be restored later.
                        p1.popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                    }
                }
            }
            2 -> {
                p1 as DisposableEffectScope
                val visibleEntries = owner as State<List<NavBackStackEntry>>
                val composeNavigator = kid as ComposeNavigator
                // Entries still visible when the host leaves finish their transitions.
                return p1.onDispose { visibleEntries.value.forEach { composeNavigator.onTransitionComplete(it) } }
            }
            3 -> {
                p1 as LazyListScope
                val list = owner as List<Any?>
                val onClick = kid as (Any?) -> Any?
                p1.items(list) { announcement ->
                    AnnouncementItem(announcement, onClick)
                }
            }
            4 -> {
                p1 as MyDriveViewModel.StopEdit
                owner as MapScreen
                kid as MyDriveViewModel
                Timber.i("Configuring editStop")
                val stopsRepository = owner.stopsRepository
                stopsRepository.refresh()
                stopsRepository.setVisible(p1.visible)
                // An existing click listener is kept. The view model's handler is installed only
                // when none is set, so repeated configuration does not replace it.
                if (stopsRepository.clickListener == null) {
                    stopsRepository.setClickListener(kid::onStopMarkerClicked)
                }
            }
            else -> {
                p1 as DisposableEffectScope
                owner as CoroutineScope
                val state = kid as o0_2
                val deferred = owner.launch(V_2.b) {
                    animateSelection(state)
                }
                // Disposing the effect cancels the launched job, so the animation stops when the
                // effect leaves composition.
                return p1.onDispose {
                    deferred.cancel()
                }
            }
        }
        return Unit
    }
}
