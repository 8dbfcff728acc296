/*
 * One callback class serving several screens, with its variant choosing what happens to the passed
 * value. The options are a deep-link key filter, a state form-field update and an analytics event.
 * Others create disposables for a view-model store or an ExoPlayer, or register the login route on
 * a graph builder. The last starts signature capture for selected packages.
 */
package app.nav

import K0.O_2
import androidx.lifecycle.W_2
import com.talsatro.android.ui.pod.PODViewModel
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.api.models.packages.StopPackage
import app.ui.compose2.DialogBuilder
import app.ui.compose2.ReleasableDisposable
import app.ui.compose2.ViewModelStoreDisposable
import drive.FormField
import app.mydrive.MyDriveViewModel
import f3.L_2
import f3.NavDeepLink
import f3.NavGraphBuilder
import app.tabs.s_2
import login.LoginRouteContent
import timecard.NavigateActionLambda
import signature.SignatureResultCallback
import state.ObservableStateHolder

class ScreenCallbacks(@JvmField val target: Any?, @JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val key = o as String
                // True for keys missing from the deep link's c() collection, so it can filter
                // those keys out.
                return !(target as NavDeepLink).c().contains(key)
            }
            1 -> {
                val value = o as String
                val field = FormField.STATE
                (target as (FormField, String) -> Any?).invoke(field, value)
                return Unit
            }
            2 -> {
                val builder = o as DialogBuilder
                val viewModel = target as MyDriveViewModel
                viewModel.analytics().track("zoning_cancelled_with_orphans")
                return Unit
            }
            3 -> {
                val scope = o as O_2
                val store = target as W_2
                return ViewModelStoreDisposable(store)
            }
            4 -> {
                val scope = o as O_2
                // Builds a ReleasePlayerEffect for the player, invokes it with the scope and
                // returns its result.
                return ReleasePlayerEffect(target as androidx.media3.exoplayer.ExoPlayer).invoke(scope)
            }
            5 -> {
                val graphBuilder = o as NavGraphBuilder
                val navController = target as L_2
                // The login content navigates through a NavigateActionLambda built on the
                // controller with variant 2, and the route is registered under "login".
                val navigateAction = NavigateActionLambda(navController, 2)
                val content = LoginRouteContent(navigateAction)
                s_2.a(graphBuilder, "login", S0.b_2(-1795074734, true, content))
                return Unit
            }
            else -> {
                val builder = o as DialogBuilder
                val viewModel = target as PODViewModel
                val packageHelper = viewModel.packageHelper
                val packages: Collection<StopPackage> = packageHelper.packagesByTracking.values
                // Tracking numbers of selected packages that need a signature
                val trackingNumbers = ArrayList<String>()
                for (stopPackage in packages) {
                    // A package qualifies only if its signature level is not NONE and its tracking
                    // number is selected; for example, selected A and B, where B needs no
                    // signature, yields [A].
                    if (stopPackage.signatureLevel != SignatureLevel.NONE && packageHelper.selectedTrackingNumbers.contains(stopPackage.trackingNumber)) {
                        trackingNumbers.add(stopPackage.trackingNumber)
                    }
                }
                viewModel.startSignatureCapture(trackingNumbers, SignatureResultCallback())
                return Unit
            }
        }
    }
}
