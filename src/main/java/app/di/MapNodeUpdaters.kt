/*
 * Holds setters and dispatch lambdas for map nodes, composables and dependency definitions as
 * top-level values with no state of their own. The one-argument setters take a node as receiver
 * and pass the value to a single call or field, with each remote call in its own try that turns
 * android.os.RemoteException into the unchecked RuntimeRemoteException. The two-argument lambdas
 * take (Any?, Any?) and run a when whose branches cast p1 and p2 to what they need, so an argument
 * of another type fails at the cast before any work. A branch sets a value and returns Unit,
 * restarts a composable, builds an object, or returns a serializer.
 */
package app.di

import Q6.d_2
import Q6.m_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import androidx.compose.runtime.Composable
import r9.D0_2
import r9.q0_2
import app.mapnodes.UpdateBuilder
import app.mapnodes.UpdateScope
import app.inspection.showInspections
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.dashboard.checklist.ChecklistDivider
import androidx.compose.runtime.saveable.SaverScope
import uistate.ShiftStatusFlow
import app.startup.StartupHelper
import app.ui.compose2.clearFocus
import uistate.UpdateScope as UiUpdateScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import app.data.StopDataManager
import messaging.MessagingDisplayManager
import app.maps.StateLambda
import app.serialization.SerializerLookup
import app.theme.AppThemeHolder
import kotlin.reflect.KClass
import unnamed.ManifestScreenAction
import app.data.AnnotationDataManager
import app.data.CustomerDataManager
import app.mapnodes.MapComposables
import app.serialization.builtins.Nullables
import app.data.TaskDataManager
import app.maps2.RouteStateManager
import app.inspection.showEmptyState
import android.view.ViewGroup
import app.drive.markers.AnnotationMarkerManagerImpl
import app.maps.MapScreen
import app.support3.SupportComponent
import app.admin.AdminCompose
import app.managers.SyncManager
import app.parkingspots.ParkingSpotIcon
import app.alrilio.AlriLioHelper
import app.drawer.MainCompose
import app.feedback.FeedbackViewModel
import app.notifications2.NotificationChannels
import app.ui.compose2.spacerHeight8
import com.google.android.gms.maps.model.LatLng
import O6.b_2
import android.content.Context
import app.drive.markers.ParkingMarkerController
import app.ui.compose2.Divider
import app.ui.compose2.spacerHeight4
import d1.c_2
import org.koin.core.parameter.ParametersHolder
import app.document.NavigationLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// Map node property setters moved here from the binding modules (AnonBindings.kt, ApiBindings.kt,
// AdminBindings.kt, CoreBindings.kt, RouteBindings.kt, ServiceBindings.kt). They are decompiled
// copies of the maps-compose library's internal marker/shape node updaters, which that library
// holds itself; nothing in the app calls them.
// Below them, the branches of the R8-merged definition lambdas (ServiceDefinitions1-7, A-C,
// DefinitionSwitchE-J, ServiceLambdaOne-Three, DependencyFactory, ModuleInitializer) that can't
// compile, moved verbatim so that those classes build: more node updaters, kotlinx-serialization's
// internal serializer lookups, composables' restart lambdas, and kinds that build classes no file
// has. No built file constructs these kinds. This file stays in build/left-out.txt.

// from AnonBindings.kt
internal val nodeSecondHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { f = it }

// from AnonBindings.kt
// Remote calls into the shape delegate are rethrown unchecked.
internal val shapeItemsUpdate: D0_2.(List<*>) -> Unit = {
    try {
        // The list goes as is to l on the receiver's a.a; only a RemoteException is caught, so any
        // other exception passes through unchanged.
        a.a.l(it)
    } catch (e: RemoteException) {
        // RuntimeRemoteException is unchecked and is built around the caught exception, so a
        // caller of this setter needs no throws clause and still sees the remote cause.
        throw RuntimeRemoteException(e)
    }
}

// from ApiBindings.kt
internal val nodeContentUpdate: q0_2.((@Composable (m_2) -> Unit)?) -> Unit = { i = it }

// from ApiBindings.kt
internal val shapeStyleUpdate: D0_2.(d_2) -> Unit = {
    try {
        // Same catch-and-rethrow as shapeItemsUpdate, with the style value handed to k0.
        a.a.k0(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from AdminBindings.kt
internal val nodeThirdHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { g = it }

// from AdminBindings.kt
internal val shapeEntriesUpdate: D0_2.(List<*>) -> Unit = {
    try {
        // The list goes to e0 unchanged; an empty list is forwarded like any other.
        a.a.e0(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from CoreBindings.kt
internal val nodeFirstHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { e = it }

// from RouteBindings.kt
internal val nodeFloatUpdate: q0_2.(Float) -> Unit = {
    try {
        // Unlike the shape setters, this one reaches through b.a of a q0_2 node rather than a.a;
        // the float is forwarded without any range check.
        b.a.a2(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from RouteBindings.kt
internal val shapeFlagUpdate: D0_2.(Boolean) -> Unit = {
    try {
        // A failed remote call is rethrown, never swallowed, so the update that triggered this
        // setter stops there.
        a.a.k1(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from ServiceBindings.kt
internal val shapeToggleUpdate: D0_2.(Boolean) -> Unit = {
    try {
        // O0 receives the flag through the same wrapping as the other shape setters.
        a.a.O0(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from ServiceDefinitions1.kt
internal val serviceDefinitions1NodeUpdates: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // The cast checks only that p2 is a Function3 or null; its type arguments are erased,
            // so a function of other parameter types fails later, when it is called.
            5 -> {
                (p1 as UpdateBuilder).infoWindow = p2 as Function3<Any?, Any?, Any?, Any?>?
                Unit
            }
            else -> {
                (p1 as UpdateScope).listener = p2 as Function1<Any?, Any?>
                // The listener cast above is non-null, so a null p2 fails there; returning Unit
                // gives every setter branch the same result.
                Unit
            }
} }

// from ServiceDefinitions7.kt
internal val serviceDefinitions7NodeUpdate: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            else -> {
                (p1 as UpdateBuilder).onClick = p2 as Function1<Any?, Any?>
                // onClick takes a non-null one-argument function; a null p2 fails the cast.
                Unit
            }
} }

// from ServiceDefinitions3.kt
internal val serviceDefinitions3NodeUpdates: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 5 updates a marker title in three remote calls, each in its own try, so
            // whichever of them fails surfaces as RuntimeRemoteException and the later ones are
            // skipped.
            5 -> {
                val node = p1 as UpdateBuilder
                // A null title is allowed and passed to setTitle as is.
                val title = p2 as String?
                val delegate = node.marker.delegate
                try {
                    delegate.setTitle(title)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // shown is read after setTitle, so a closed window stays closed and only an open
                // one is shown again.
                val shown: Boolean
                try {
                    shown = delegate.isInfoWindowShown()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // Refresh an open info window so it shows the new title.
                if (shown) {
                    try {
                        delegate.showInfoWindow()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                Unit
            }
            else ->
            {
                // The else branch toggles traffic on the map's delegate; p2 must be a non-null
                // Boolean or the cast fails before any remote call.
                val enabled = p2 as Boolean
                val node = p1 as UpdateScope
                val map = node.map
                try {
                    map.delegate.setTrafficEnabled(enabled)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
} }

// from ServiceDefinitions2.kt
internal val serviceDefinitions2NodeUpdates: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 5 stores p2, which may be any object or null, as the marker's tag.
            5 -> {
                (p1 as UpdateBuilder).marker.setTag(p2)
                Unit
            }
            else -> {
                // Casting to List<*> checks only the container, not its elements, so the elements
                // reach setOverlays unchecked.
                val node = p1 as UpdateScope
                val list = p2 as List<*>
                val map = node.map
                // A RemoteException from the map delegate is rethrown as RuntimeRemoteException, so
                // callers see one exception type for map calls.
                try {
                    map.delegate.setOverlays(list)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
} }

// from ServiceDefinitionsC.kt
internal val serviceDefinitionsCRestart: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 6 restarts showInspections with the Composer from p1, passing 1 through
            // updateChangedFlags as the changed flags.
            6 -> {
                // p1 must be a Composer; p2 is not read.
                showInspections(androidx.compose.runtime.updateChangedFlags(1), p1 as androidx.compose.runtime.Composer)
                Unit
            }
    else -> Unit
} }

// from DefinitionSwitchJ.kt
internal val definitionSwitchJRestart: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
        else -> {
            // Re-runs ChecklistDivider the same way, with the Composer from p1; p2 is not read.
            ChecklistDivider(updateChangedFlags(1), p1 as Composer)
            Unit
        }
} }

// from ServiceLambdaOne.kt
internal val serviceLambdaOneSaver: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
     // Any other variant expects a SaverScope and a ShiftStatusFlow instead.
        else -> {
            val scope = p1 as SaverScope
            val derivedFlow = p2 as ShiftStatusFlow
            // The branch's result is whatever snapshot() returns for the flow, not Unit, so the
            // saver stores that value.
            derivedFlow.snapshot()
        }
} }

// from ServiceLambdaThree.kt
internal val serviceLambdaThreeRest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
        5 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            // Branch 5 yields a new StartupHelper, built without arguments, on each call.
            StartupHelper()
        }
        // Branch 6 restarts clearFocus; the second argument must be an Int to pass the cast, while
        // the flags passed are fixed at 1.
        6 -> {
            val composer = arg1 as Composer
            arg2 as Int
            clearFocus(updateChangedFlags(1), composer)
            Unit
        }
        else -> {
            val scope = arg1 as UpdateScope
            val alpha = arg2 as Float
            val proxy = scope.proxy
            // A RemoteException from the remote call is rethrown wrapped in RuntimeRemoteException,
            // so callers only need to handle that type.
            try {
                // The float goes unchanged to setValue on proxy.service; nothing clamps it here.
                proxy.service.setValue(alpha)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            Unit
        }
} }

// from ServiceDefinitions4.kt
internal val serviceDefinitions4Rest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 1 builds a new MessagingDisplayManager from the scope's Application on each
            // call.
            1 -> {
                val scope = p1 as Scope
                MessagingDisplayManager(scope.androidApplication())
            }
            5 -> {
                // Branch 5 shows or hides the marker; the Boolean cast comes first, so a wrong p2
                // fails before the marker is touched.
                val visible = p2 as Boolean
                (p1 as UpdateBuilder).marker.setVisible(visible)
                Unit
            }
            else ->
            {
                // The else branch switches buildings on or off on the map's delegate, with the
                // same wrapping of remote failures.
                val enabled = p2 as Boolean
                val node = p1 as UpdateScope
                val map = node.map
                // A RemoteException from the delegate surfaces as RuntimeRemoteException.
                try {
                    map.delegate.setBuildingsEnabled(enabled)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
} }

// from ServiceDefinitions5.kt
internal val serviceDefinitions5Rest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // serializersForTypes is called with true; if it returns null, the !! throws
            // NullPointerException before any serializer is combined.
            5 -> {
                // Builds a parametrized serializer for the class from its type arguments.
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializerLookup.serializersForTypes(AppThemeHolder.instance, types, true)!!
                SerializerLookup.parametrizedSerializer(clazz, serializers,
                    StateLambda(types, 3)
                )
            }
            else -> {
                // The else branch sets the marker's z-index from a Float and returns Unit, whereas
                // branch 5 returns the serializer it built.
                val zIndex = p2 as Float
                (p1 as UpdateBuilder).marker.setZIndex(zIndex)
                Unit
            }
} }

// from ServiceDefinitions6.kt
internal val serviceDefinitions6Rest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
    // This constructor ignores its argument and always selects the composable restart branch.
        // Any kind other than 0 to 5 runs the composable restart, with p1 as the Composer.
            2 -> {
                // Branch 2 resolves five components from the scope, in this order, into one list;
                // a definition Koin cannot find throws and no list is returned.
                val scope = p1 as Scope
                listOf(
                    scope.get<MessagingDisplayManager>(),
                    scope.get<RouteUpdateManager>(),
                    scope.get<CustomerDataManager>(),
                    scope.get<StopDataManager>(),
                    scope.get<AnnotationDataManager>()
                )
            }
            // The null check keeps Nullables.nullable from being called on null; the !! on the
            // lookup still throws when no serializers come back.
            5 -> {
                // Builds a parametrized serializer for the class and makes it accept null.
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializerLookup.serializersForTypes(AppThemeHolder.instance, types, true)!!
                val serializer = SerializerLookup.parametrizedSerializer(clazz, serializers,
                    ManifestScreenAction(types, 4)
                )
                if (serializer != null) Nullables.nullable(serializer) else null
            }
            else -> {
                // The else branch restarts MapComposables.content with the Composer from p1.
                MapComposables.content(updateChangedFlags(1), p1 as Composer)
                Unit
            }
} }

// from DependencyFactory.kt
internal val dependencyFactoryAdminServices: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 3 resolves a five-element list like ServiceDefinitions6's branch 2, but with
            // RouteStateManager and TaskDataManager in the second and fourth places.
            3 -> {
                // This cast smart-casts p1, so the get calls below resolve against the Scope.
                p1 as Scope
                listOf(p1.get<MessagingDisplayManager>(), p1.get<RouteStateManager>(), p1.get<CustomerDataManager>(), p1.get<TaskDataManager>(), p1.get<AnnotationDataManager>())
            }
    else -> Unit
} }

// from ServiceDefinitionsB.kt
internal val serviceDefinitionsBRest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 8 restarts showEmptyState with the Composer from p1.
            8 -> {
                showEmptyState(androidx.compose.runtime.updateChangedFlags(1), p1 as androidx.compose.runtime.Composer)
                return Unit
            }
            9 -> {
                // Branch 9 reads p2 only; its result is whatever d() returns on that value.
                val state = p2 as r9.b_2
                return state.d()
            }
            10 -> {
                // Branch 10 forwards the list to Q1 on the node's a.a, wrapping a RemoteException
                // like the other setters.
                val node = p1 as r9.D0_2
                val list = p2 as List<*>
                val map = node.a
                try {
                    map.a.Q1(list)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                return Unit
            }
    else -> Unit
} }

// from ServiceDefinitionsA.kt
internal val serviceDefinitionsARest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            1 -> return SupportComponent()
            // Branch 7 passes the Int to p on the node's a.a; the value is not checked against any
            // range here.
            7 -> {
                // Applies the map type to the underlying map, wrapping remote failures.
                val node = p1 as r9.D0_2
                val mapType = p2 as Int
                val map = node.a
                try {
                    map.a.p(mapType)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                return Unit
            }
            else -> {
                // The four constructor arguments are read by position 0 to 3, so the caller must
                // pass screen, scope, view group and composition in that order; fewer than four
                // parameters make elementAt throw.
                val parameters = p2 as ParametersHolder
                val mapScreen = parameters.elementAt<MapScreen>(0, MapScreen::class)
                val coroutineScope = parameters.elementAt<ae.E_2>(1, ae.E_2::class)
                val group = parameters.elementAt<ViewGroup>(2, ViewGroup::class)
                val composition = parameters.elementAt<K0.t_2>(3, K0.t_2::class)
                return AnnotationMarkerManagerImpl(mapScreen, coroutineScope, group, composition)
            }
} }

// from DefinitionSwitchG.kt
internal val definitionSwitchGRest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
        // Branches 3 and 4 build new objects on each call; SyncManager takes its one dependency
        // from the Scope in p1, with the type inferred from its constructor.
        3 -> AlriLioHelper()
        4 -> SyncManager((p1 as Scope).get())
        7 -> {
            AdminCompose(updateChangedFlags(1), first as Composer)
            Unit
        }

        // Branch 8 passes the Float to f on the node's b.
        8 -> {
            (first as q0_2).b.f(second as Float)
            Unit
        }

        else -> {
            // Unlike the other restarts, this one passes 7 rather than 1 to updateChangedFlags.
            ParkingSpotIcon(updateChangedFlags(7), first as Composer)
            Unit
        }
} }

// from DefinitionSwitchH.kt
internal val definitionSwitchHRest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
        // Branches 2 and 3 build a new FeedbackViewModel and a new NotificationChannels; the
        // latter takes the Android context registered with Koin.
        2 -> FeedbackViewModel()
        3 -> NotificationChannels((p1 as Scope).androidContext())
        7 -> {
            MainCompose(updateChangedFlags(1), first as Composer)
            Unit
        }
        else -> {
            // Follows the title pattern of ServiceDefinitions3 through n1, x and m on node.b.a:
            // set the text, read a Boolean, then call m only when that Boolean is true.
            val node = first as q0_2
            val text = second as String?
            val delegate = node.b.a
            try {
                delegate.n1(text)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val result = try {
                delegate.x()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // When x returned false the branch ends after two remote calls.
            if (result) {
                try {
                    delegate.m()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            Unit
        }
} }

// from DefinitionSwitchF.kt
internal val definitionSwitchFRest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
 * Kind picks one definition, and any value outside 0–9 falls through to the last branch.
        7 -> {
            // Branch 7 here matches DefinitionSwitchG's branch 7.
            AdminCompose(updateChangedFlags(1), first as Composer)
            Unit
        }

        8 -> {
            spacerHeight8(updateChangedFlags(1), first as Composer)
            Unit
        }

        // Branch 9 hands the LatLng to e on the node's b, with no check of its coordinates.
        9 -> {
            (first as q0_2).b.e(second as LatLng)
            Unit
        }

        else -> {
            // The cast to Function1 checks only the interface, not its erased parameter types,
            // which is why the unchecked warning is suppressed.
            @Suppress("UNCHECKED_CAST")
            (first as D0_2).b = second as Function1<Any?, Any?>
            Unit
        }
} }

// from DefinitionSwitchE.kt
internal val definitionSwitchERest: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
 * Kind picks one definition. Kinds 0–9 each have their own branch, and any other value falls
 * through to the last branch.
        7 -> {
            // Branches 7 and 8 restart spacerHeight4 and Divider with the Composer from p1.
            spacerHeight4(updateChangedFlags(1), first as Composer)
            Unit
        }

        8 -> {
            Divider(updateChangedFlags(1), first as Composer)
            Unit
        }

        9 -> {
            val node = first as q0_2
            val offset = second as c_2
            // x and y both come from offset.a, through c_2.e and c_2.f respectively, and are sent
            // to N together in one remote call.
            val x = c_2.e(offset.a)
            val y = c_2.f(offset.a)
            val marker = node.b
            try {
                marker.a.N(x, y)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            Unit
        }

        else -> {
            // The ParametersHolder is destructured by position, so the caller must pass screen,
            // map and context in that order; the branch returns the new ParkingMarkerController.
            val (screen: MapScreen, map: b_2, context: Context) = second as ParametersHolder
            ParkingMarkerController(screen, map, context)
        }
} }

// from ModuleInitializer.kt
internal val moduleInitializerDocumentsRoute: (Any?, Any?) -> Any? = { p1, p2 -> when (0) {
            // Branch 2 registers the "documents" route on the graph builder, with
            // NavigationLambda(0) as its screen content.
            2 -> {
                val builder = p1 as NavGraphBuilder
                builder.composable(
                    route = "documents",
                    content = NavigationLambda(0)
                )
                Unit
            }
    else -> Unit
} }
