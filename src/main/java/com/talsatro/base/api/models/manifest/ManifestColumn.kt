package com.talsatro.base.api.models.manifest

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talsatro.android.R

/**
 * A column of the manifest table: its id (kept in the column preference and the sort signal), its
 * header text, how its cells are drawn, and its width before the driver resizes it.
 */
enum class ManifestColumn(
    val id: Int,
    val nameRes: Int,
    val type: ManifestColumnType,
    val defaultColumnSizeDp: Dp,
) {
    SEQUENCE(1, R.string.manifest_column_sequence, ManifestColumnType.TEXT, 60.dp),
    STOP_TYPE(2, R.string.manifest_column_stop_type, ManifestColumnType.TEXT_WITH_ICON, 120.dp),
    RECIPIENT(3, R.string.manifest_column_recipient, ManifestColumnType.TEXT, 160.dp),
    ADDRESS(4, R.string.stop_address, ManifestColumnType.TEXT, 200.dp),
    ADDRESS_TWO(5, R.string.stop_address_2, ManifestColumnType.TEXT, 140.dp),
    CITY(6, R.string.stop_city, ManifestColumnType.TEXT, 120.dp),
    ZIP(7, R.string.stop_zip, ManifestColumnType.TEXT, 80.dp),
    SID(8, R.string.manifest_column_sid, ManifestColumnType.SID, 100.dp),
    NOTES(9, R.string.manifest_column_notes, ManifestColumnType.SEE_MORE, 120.dp),
    INSTRUCTIONS(10, R.string.manifest_column_instructions, ManifestColumnType.SEE_MORE, 140.dp),
    SIGNATURE(11, R.string.manifest_column_signature, ManifestColumnType.TEXT, 110.dp),
    COMPLETED(12, R.string.manifest_column_completed, ManifestColumnType.ACTIONS, 240.dp),
    NEW(13, R.string.manifest_column_new, ManifestColumnType.TEXT, 70.dp),
    CLASSIFICATION(14, R.string.manifest_column_classification, ManifestColumnType.TEXT_WITH_ICON, 110.dp),
    TIME_COMMIT(15, R.string.manifest_column_time_commit, ManifestColumnType.TEXT_WITH_ICON, 120.dp),
    TOTAL_PACKAGES(16, R.string.stop_total_packages, ManifestColumnType.TEXT, 100.dp);

    companion object {
        /** Every column in table order; the column filter dialog lists these. */
        @JvmStatic
        fun allColumns(): List<ManifestColumn> = entries

        /** The columns a driver sees before choosing any. */
        @JvmStatic
        fun defaultColumns(): List<ManifestColumn> =
            listOf(SEQUENCE, STOP_TYPE, RECIPIENT, ADDRESS, CITY, ZIP, COMPLETED)
    }
}
