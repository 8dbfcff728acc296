/*
 * Turns the active network's capabilities into a cellular NetworkState, using the strongest
 * reported cell signal where the platform exposes it. TransportMonitor calls evaluateCapabilities
 * on each refresh, and the result goes into the inherited networkState flow.
 */
package app.network

import timber.log.Timber
import android.app.Application
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.talsatro.base.config.CoroutineConfig

internal class CellularMonitor(
    application: Application,
    config: CoroutineConfig
) : TransportMonitor(
    application, NetworkCapabilities.TRANSPORT_CELLULAR, config
) {
    private val telephonyManager
            = application.getSystemService(TelephonyManager::class.java)!!

    override fun evaluateCapabilities(
        capabilities: NetworkCapabilities
    ) {
        // Capabilities come from the active network, so while another transport such as Wi-Fi is
        // active this reports NONE.
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            Timber.w("Network capabilities -> No Cell")
            networkState.value = NetworkState.NONE

            return
        }

        // Signal strength/level available only from Api level 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cellSignalStrength = telephonyManager.signalStrength
                ?.cellSignalStrengths
                ?.maxByOrNull {
                    it.dbm
                }

            val cellSignalStrengthName = cellSignalStrength
                ?.javaClass
                ?.simpleName

            val level = cellSignalStrength?.level
            val dbm = cellSignalStrength?.dbm
            val asu = cellSignalStrength?.asuLevel
            Timber.i("$cellSignalStrengthName level=$level dbm=$dbm asu=$asu")
            // Level runs 0 to 4: levels 0 and 1 give WEAK, while 2 or higher, or no reading at all
            // (null), count as CONNECTED; e.g. level 1 is WEAK whatever the dBm.
            val newState = when(cellSignalStrength?.level) {
                0, 1 -> NetworkState.WEAK
                else -> NetworkState.CONNECTED
            }

            networkState.value = newState
        } else {
            // Below API 29 any cellular active network counts as CONNECTED.
            networkState.value = NetworkState.CONNECTED
        }
    }
}
