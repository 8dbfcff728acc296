/*
 * Composable lambda drawing the filled Close icon tinted white, with a content description read
 * from a string resource.
 */
package app.pod.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R

val SearchIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, stringResource(R.string.google_encoding_parentheses), tint = Color.White)
}
