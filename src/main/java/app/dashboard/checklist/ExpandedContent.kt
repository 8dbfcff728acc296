/*
 * Lays out the expanded checklist body as a top-aligned column with one row per item. A divider is
 * drawn before every row, including the first.
 */
package app.dashboard.checklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose2.ShimmerBox
import com.valentinilk.shimmer.Shimmer as ShimmerInstance
import state.AddressParts

@Composable
internal fun animatedSlideVisibility(items: ArrayList<AddressParts>, shimmer: ShimmerInstance) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEach { item ->
            ChecklistDivider()
            // Known item types get their own row composable; any other AddressParts entry shows a
            // shimmer placeholder using the shared shimmer.
            when (item) {
                is TrainingItem -> TrainingItemRow(item)
                is InspectionItem -> ItemContent(item)
                is ChecklistZeroState -> ChecklistItemRow(item)
                else -> ShimmerBox(shimmer)
            }
        }
    }
}
