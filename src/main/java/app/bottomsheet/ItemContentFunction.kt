/*
 * Composable content wrapper that renders AnnotationItemDetails for one annotation item, passing
 * along its selection and enabled state, its click handlers and the nested content.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.settings.NavigationLambda

    class ItemContentFunction(
        val item: AnnotationDisplay,
        val selected: Boolean,
        val enabled: Boolean,
        val onClick: (AnnotationDisplay) -> Unit,
        val onLongClick: (AnnotationDisplay?) -> Unit,
        val content: NavigationLambda,
        val flags: Int,
        val extraFlags: Int,
    ) : Function2<Composer, Int, Unit> {

        override fun invoke(p1: Composer, p2: Int) {
            // The stored flags get their lowest bit set before going through updateChangedFlags,
            // so flags 6 become 7; the incoming p2 value is not used.
            val combinedFlags = updateChangedFlags(flags or 1)
            AnnotationItemDetails(
                item,
                selected,
                enabled,
                onClick,
                onLongClick,
                content,
                p1,
                combinedFlags,
                extraFlags
            )
        }
    }
