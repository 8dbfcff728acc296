/*
 * Provides reusable composable content for the message input: a placeholder taken from the
 * messaging_type_message string and a send icon tinted with the theme's secondary color.
 */
package messaging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

object MessagingComposables {
    val messageTypeContent = @Composable {
        Text(
            text = stringResource(R.string.messaging_type_message),
        )
    }

    /**
     * The RowScope receiver lets this lambda fill row-scoped slots.
     */
    val sendIconContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = "",
            tint = MaterialTheme.colors.secondary,
        )
    }
}
