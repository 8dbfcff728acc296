package app.mydrive

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatro.android.R.string

/**
 * Shows the localized no-current-route string as Text with 8 dp of padding on every side.
 */
val textComposable: @Composable () -> Unit = {
    Text(
        stringResource(id = string.no_current_route),
        modifier = Modifier.padding(8.dp)
    )
}
