package customersettings

import androidx.compose.runtime.Composer
import app.route.menu.StopSortActions

class SettingsRouteEntry(private val viewModel: StopSortActions) :
    Function4<Any, Any, Composer, Int, Unit> {
    override fun invoke(navEntry: Any, arguments: Any, composer: Composer, changed: Int) {
        run {
            // Fails fast when no ViewModelStoreOwner is in the composition, because the settings
            // view model is fetched from that owner's store.
            val viewModelStoreOwner = c3.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = gf.a_2.a(viewModelStoreOwner, composer)
            val defaultViewModelCreationExtras = kf.a_2.a(composer)
            val settingsViewModel = hf.a_2.a(
                CustomerSettingsViewModel::class,
                viewModelStoreOwner.viewModelStore,
                factory,
                defaultViewModelCreationExtras,
                null
            ) as CustomerSettingsViewModel

            // The route's actions pass through unchanged next to the resolved settings view model.
            CustomerSettingsScreen(settingsViewModel, viewModel)
        }
    }
}
