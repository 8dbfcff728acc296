/*
 * Shows the title_package_select string resource as Material text in the default style.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R

@Composable
internal fun TitleText() {
    androidx.compose.material.Text(
        text = stringResource(id = R.string.title_package_select),
    )
}
