package app.training2

import androidx.compose.runtime.Composable
import app.models.ListRowState
import app.ui.compose2.ListRow

internal class AnswerListContent(
    val item: List<*>,
    val callback: Any,
    val kind: Int,
) {
    // kind 0 renders an answer row, any other value a generic list row
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            // With kind 0, item must hold Answer values and callback must be an AnswerPressHandler
            // instance, otherwise these casts throw.
            0 -> TrainingComponents.AnswerItem(item[index] as Answer, onClick = callback as AnswerPressHandler)
            else -> ListRow(callback as ListRowState, size = 60)
        }
    }
}
