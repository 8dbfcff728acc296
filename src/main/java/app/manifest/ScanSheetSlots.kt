package app.manifest

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R

/** The fixed slots of the manifest scanner's app bar: its title and the close icon. */
object ScanSheetSlots {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.scan)) }

    val navigationIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_close))
    }
}
