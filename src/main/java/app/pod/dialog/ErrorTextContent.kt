/*
 * Composable lambda drawing the filled MoreVert icon; its content description comes from a string
 * resource, so it follows the locale.
 */
package app.pod.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R

val ErrorTextContent: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, stringResource(R.string.error_content_description))
}
