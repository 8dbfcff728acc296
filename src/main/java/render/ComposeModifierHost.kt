/*
 * Describes a Compose modifier element that exposes its ModifierNodes.Node through getNode.
 */
package render

import androidx.compose.ui.Modifier

interface ComposeModifierHost : Modifier.Element {
    fun getNode(): ModifierNodes.Node
}
