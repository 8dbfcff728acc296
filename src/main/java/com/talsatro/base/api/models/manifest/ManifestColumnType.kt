/*
 * Enumerates five kinds of manifest columns; their order fixes ordinals.
 */
package com.talsatro.base.api.models.manifest

enum class ManifestColumnType {
    TEXT,
    TEXT_WITH_ICON,
    SID,
    SEE_MORE,
    ACTIONS,
}
