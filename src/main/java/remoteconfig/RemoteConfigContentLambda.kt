/*
 * Renders an integer as text in a badge's text color, usable as row content.
 */
package remoteconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.compose2.BadgeColors
import app.ui2.BasicText

class RemoteConfigContentLambda(val content: Int, val source: BadgeColors) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The row scope is unused; content 3 displays "3".
        BasicText(text = this.content.toString(), color = this.source.badgeTextColor)
        return
    }

}
