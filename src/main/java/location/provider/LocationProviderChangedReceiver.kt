/*
 * Reacts to location provider change broadcasts by launching checkNetworkIsEnabled on an IO
 * coroutine through CoroutineConfig. The outcome is not returned. It is published as a
 * SettingsResult on the coroutineScope event flow, so interested code must collect that flow.
 * locationManager is nullable, and the check treats a null manager as an enabled network provider.
 */
package location.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.utils.extensions.createEventFlow
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent

class LocationProviderChangedReceiver(
        val context: Context,
        val config: CoroutineConfig,
) : BroadcastReceiver(), KoinComponent {

    /**
     * Event flow that receives every SettingsResult emitted by checkNetworkIsEnabled.
     */
    val coroutineScope: MutableSharedFlow<SettingsResult> = createEventFlow()

    val locationManager: LocationManager? =
        context.getSystemService(LocationManager::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        when {
            // The action constant is compiled as a pattern and must match the whole intent action.
            Pattern.compile(LocationManager.PROVIDERS_CHANGED_ACTION)
                .matcher(intent.action.orEmpty()).matches() -> {
                config.applicationLaunchOnIO { checkNetworkIsEnabled() }
            }
        }
    }
}
