package app.manager

import android.content.Context
import app.R
import app.preferences.PreferencesDataStore
import app.preferences.PreferencesStoreB
import app.repo.DriverRepo
import app.support3.StopMapper
import app.api.ApiModule
import com.squareup.moshi.Types
import com.talsatro.base.api.models.manifest.ManifestColumn
import com.talsatro.base.api.models.preferences.DarkModeType
import com.talsatro.base.api.models.preferences.MarkerSize
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The driver's map and stop settings, read where Map settings stores them (PreferencesDataStore; the
 * manager's overview and the manifest's columns from the app's preferences store) and combined with the
 * driver's reorder permission and the remote auto-deliver configuration.
 */
class DriverSettingsRepository(
    private val context: Context,
    private val stopMapper: StopMapper,
    private val driverRepository: DriverRepo,
    val preferenceStore: PreferencesStoreB,
    private val remoteConfigManager: RemoteConfigManager2,
) : KoinComponent {

    suspend fun loadSettings(): DriverSettings {
        // A driver with no reorder setting (null) may reorder, as in NavigationDriverPreferences.
        val allowReorder = driverRepository.listenToFirstAllowReorder()
        val autoDeliver = remoteConfigManager.autoDeliverConfig
        val mapSettings = get<PreferencesDataStore>()
        return DriverSettings(
            // Manual mode is on only while the driver may reorder the route.
            manualMode = mapSettings.getBoolean(context.getString(R.string.manual_mode_key)) && allowReorder,
            deliverAndGoAuto = mapSettings.getBoolean(context.getString(R.string.navigate_on_deliver_key)),
            showSeqInManual = mapSettings.getBoolean(context.getString(R.string.manual_show_sequence_key)),
            useGalroRo = remoteConfigManager.hereConfig.useGalroRo,
            animateNextStop = mapSettings.getBoolean(context.getString(R.string.animate_next_stop_key)),
            animateNextStopAuto = mapSettings.getBoolean(context.getString(R.string.animate_next_stop_key)),
            autoDeliverRadius = autoDeliver.radius,
            autoDeliverInclusionRadius = autoDeliver.inclusionRadius,
            sidMarkerColors = mapSettings.getBoolean(context.getString(R.string.sid_markers_key)),
            hideDeliveredStops = mapSettings.getBoolean(context.getString(R.string.hide_delivered_stops_key)),
            useMapOverView = preferenceStore.getBoolean(MANAGER_OVERVIEW_KEY),
            manifestColumns = loadManifestColumns(),
        )
    }

    /** The manifest's chosen columns, as SaveColumnPrefs stores them; none chosen (or none readable) gives the defaults. */
    private fun loadManifestColumns(): List<ManifestColumn> {
        val json = preferenceStore.getString(MANIFEST_COLUMN_KEY) ?: return ManifestColumn.defaultColumns()
        val columns = runCatching {
            ApiModule.moshi.adapter<List<ManifestColumn>>(Types.newParameterizedType(List::class.java, ManifestColumn::class.java)).fromJson(json)
        }.getOrNull()
        return if (columns.isNullOrEmpty()) ManifestColumn.defaultColumns() else columns
    }

    /**
     * The stored theme name; a missing or unknown name follows the system.
     */
    fun getDarkMode(): DarkModeType {
        val name = preferenceStore.getString(context.getString(R.string.theme_key))
        return DarkModeType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: DarkModeType.SYSTEM
    }

    /** The my-location indicator size chosen in its settings screen; MEDIUM when unset. */
    fun getMarkerSize(): MarkerSize {
        val size = get<PreferencesDataStore>().getString(context.getString(R.string.my_location_size))
        return MarkerSize.entries.firstOrNull { it.name.equals(size, ignoreCase = true) } ?: MarkerSize.MEDIUM
    }

    data class DriverSettings(
        val manualMode: Boolean = false,
        val deliverAndGoAuto: Boolean = false,
        val showSeqInManual: Boolean = false,
        val useGalroRo: Boolean = false,
        val animateNextStop: Boolean = false,
        val animateNextStopAuto: Boolean = false,
        val autoDeliverRadius: Double = 100.0,
        val autoDeliverInclusionRadius: Double = 40.0,
        val sidMarkerColors: Boolean = false,
        val hideDeliveredStops: Boolean = false,
        val useMapOverView: Boolean = false,
        val manifestColumns: List<ManifestColumn> = ManifestColumn.defaultColumns(),
    )

    companion object {
        const val MANIFEST_COLUMN_KEY = "manifest_column_pref"
        const val MANAGER_OVERVIEW_KEY = "manager_overview_pref"
    }
}
