/*
 * Captures every argument of a Text call up front, so the composable can later be invoked with no
 * parameters. invoke passes the fields by position, so their order must match Text's parameter
 * order.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.TextLayoutInput
import app.text.TextStyle
import app.ui.Text

class TextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val maxLines: Int,
    private val onTextLayout: UnitLambda,
    private val color: Long,
    private val minLines: Int,
    private val layoutInput: TextLayoutInput,
) {
    @Composable
    operator fun invoke() {
        Text(
            text,
            modifier,
            textStyle,
            softWrap,
            overflow,
            maxLines,
            onTextLayout,
            color,
            minLines,
            layoutInput
        )
    }
}
