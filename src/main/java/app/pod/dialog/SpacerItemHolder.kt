package app.pod.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Divider shown as a lazy list item
internal object SpacerItemHolder {
    /**
     * Lets lazy lists pass SpacerItem directly as item content.
     */
    val content: @Composable LazyItemScope.() -> Unit = SpacerItem
}
