/*
 * Renders the stored text by calling PlainText directly with a Composer and a change-flag integer.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.runtime.ComposerKeys

/**
 * A plain text block.
 */
class TextBlock(
    i: Int,
    private val text: String,
    private val emphasized: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        PlainText(ComposerKeys.updateChangedFlags(1), composer, text, emphasized)
    }
}
