/*
 * Composable lambda showing one string resource as text in the h5 style of the current
 * MaterialTheme typography.
 */
package app.pod.dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R

val EmptyTextContent: @Composable () -> Unit = {
    Text(stringResource(R.string.string_encoding_14), style = MaterialTheme.typography.h5)
}
