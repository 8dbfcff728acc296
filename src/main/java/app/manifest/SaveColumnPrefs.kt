package app.manifest

import com.talsatro.base.api.models.manifest.ManifestColumn
import com.squareup.moshi.Types

/**
 * Saves the column selection as JSON to the preference store.
 */
class SaveColumnPrefs(
    private val viewModel: ManifestViewModel,
    private val columns: Set<ManifestColumn>
) {
    suspend fun run() {
        val driverSettings = viewModel.driverSettingsProvider.value
        driverSettings.preferenceStore.putString(
            "manifest_column_pref",
            driverSettings.moshi.get().adapter<List<ManifestColumn>>(
                Types.newParameterizedType(List::class.java, ManifestColumn::class.java)
            ).toJson(columns.toList())
        )
    }
}
