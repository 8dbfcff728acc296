package app.dashboard.checklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose2.ShimmerEffects
import state.AddressParts

@Composable
internal inline fun animatedSlideVisibility(items: ArrayList<AddressParts>, shimmer: ShimmerInstance) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A divider comes before every item, including the first, so the list opens with a
        // divider.
        items.forEach { item ->
            ChecklistDivider()
            when (item) {
                is TrainingItem -> TrainingItemRow(item)
                is InspectionItem -> DvirItemRow(item)
                is ChecklistZeroState -> ChecklistItemRow(item)
                else -> ShimmerEffects.drawShimmerBox(shimmer)
            }
        }
    }
}
