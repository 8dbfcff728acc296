/*
 * Pairs a manifest column with a Boolean flag that says whether it is enabled.
 */
package app.manifest

import com.talsatro.base.api.models.manifest.ManifestColumn

data class ManifestFilter(
    val column : ManifestColumn,
    val enabled: Boolean,
)
