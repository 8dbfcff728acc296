/*
 * Captures a progress block's text, subtitle and optional progress value, and renders
 * ProgressBlock with them when invoked; a null progress is passed through unchanged.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProgressIndicatorLambda(
    private val modifier: Modifier,
    private val progressText: String,
    private val subtitle: String,
    private val progress: Float?,
) :
    Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        ProgressBlock(modifier, progressText, subtitle, progress)
    }
}
