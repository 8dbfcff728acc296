package app.mapsettings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.maps.MapFeatures
import app.nav.NavigationCallbacks
import app.notifications.NotificationCallback

class MapSettingsRoute(
    val mapFeatures: MapFeatures,
    val navigationCallbacks: NavigationCallbacks,
    val notificationCallback: NotificationCallback
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The view model lookup sits in its own replaceable group so its slots stay aligned across
        // recompositions.
        composer.startReplaceableGroup(-1614864554)
        // Throws when no ViewModelStoreOwner is provided through LocalViewModelStoreOwner.
        val owner = c3.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = gf.a_2.a(owner, composer)
        val koinScope = kf.a_2.a(composer)
        // The view model is looked up in the owner's viewModelStore using the extras and Koin
        // scope obtained above.
        val viewModel = hf.a_2.a(MapSettingsViewModel::class, owner.viewModelStore, extras, koinScope, null)
        composer.endReplaceableGroup()
        MapSettingsComposables.MapSettingsScreen(
            viewModel as MapSettingsViewModel,
            mapFeatures,
            navigationCallbacks,
            notificationCallback,
            composer,
            8
        )
    }
}
