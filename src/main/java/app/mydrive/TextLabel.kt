/*
 * Composable that passes the text and its emphasis flag on to textComposable.
 */
package app.mydrive

import androidx.compose.runtime.Composable

@Composable
fun TextLabel(text: String, emphasized: Boolean) {
    textComposable(text, emphasized)
}
