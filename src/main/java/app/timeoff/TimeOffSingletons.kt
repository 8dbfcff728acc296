/*
 * Keeps one shared composable lambda for a title, so callers can pass the same instance instead of
 * building a new lambda each time.
 */
package app.timeoff

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object TimeOffSingletons {
    val TitleLambda: @Composable () -> Unit = {
        TitleContent()
    }

    object TitleContent {
        @Composable
        operator fun invoke() {
            var modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            // The text comes from a fixed string resource id, padded 16dp on each side, in button
            // typography and the onPrimary color.
            Text(
                modifier = modifier,
                text = stringResource(id = 2131887238),
                style = MaterialTheme.typography.button,
                color = MaterialTheme.colors.onPrimary
            )
        }
    }
}
