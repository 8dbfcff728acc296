/*
 * Renders the given string through BodyText with nothing added around it.
 */
package app.admin

import androidx.compose.runtime.Composable

@Composable
fun LabeledTextContent(text: String) {
    BodyText(text = text)
}
