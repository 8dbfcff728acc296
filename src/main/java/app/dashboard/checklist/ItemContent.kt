/*
 * Renders an inspection item by passing it to DvirItemRow.
 */
package app.dashboard.checklist

import androidx.compose.runtime.Composable

@Composable
internal fun ItemContent(item: InspectionItem) {
    DvirItemRow(item)
}
