/*
 * Turns a column set into JSON with the shared Moshi instance and stores it under
 * MANIFEST_COLUMN_KEY, getting the settings repository from Koin through the view model.
 */
package app.manifest

import com.talsatro.base.api.models.manifest.ManifestColumn
import com.squareup.moshi.Types
import app.api.ApiModule
import app.manager.DriverSettingsRepository
import org.koin.core.component.get

/**
 * Saves the column selection as JSON to the preference store.
 */
class SaveColumnPrefs(
    private val viewModel: ManifestViewModel,
    private val columns: Set<ManifestColumn>
) {
    suspend fun run() {
        val driverSettings = viewModel.get<DriverSettingsRepository>()
        // The set is copied to a List in its own order, so the stored JSON array keeps that order.
        driverSettings.preferenceStore.savePreference(
            DriverSettingsRepository.MANIFEST_COLUMN_KEY,
            ApiModule.moshi.adapter<List<ManifestColumn>>(
                Types.newParameterizedType(List::class.java, ManifestColumn::class.java)
            ).toJson(columns.toList())
        )
    }
}
