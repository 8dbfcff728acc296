/*
 * Draws one chat message as a rounded, padded card whose text the user can select. Colors depend
 * on the sender: the user's own messages get a fixed blue with white text, and other messages get
 * the theme's primary and onPrimary pair.
 */
package messaging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.AppTheme

@Composable
fun MessageBubble(modifier: Modifier = Modifier, text: String, isFromMe: Boolean) {
    // These theme colors are read before AppTheme is applied below, so they come from whatever
    // MaterialTheme encloses the caller, not from AppTheme.
    val backgroundColor = if (isFromMe) {
        Color(0xFF0277BD)
    } else {
        MaterialTheme.colors.primary
    }
    val contentColor = if (isFromMe) {
        Color.White
    } else {
        MaterialTheme.colors.onPrimary
    }

    AppTheme {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = backgroundColor
        ) {
            // Inner 16dp padding keeps the text off the rounded 16dp corners of the surface.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SelectionContainer lets the reader select and copy the message text.
                SelectionContainer {
                    // Uses the theme's button typography, shrunk to 12.5sp.
                    Text(
                        text = text,
                        color = contentColor,
                        style = MaterialTheme.typography.button.copy(
                            fontSize = 12.5.sp,
                        )
                    )
                }
            }
        }
    }
}
