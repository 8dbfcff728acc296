/*
 * Draws the filled Material camera icon at a fixed 48dp square, with the camera string resource as
 * its content description so accessibility services announce it.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Camera
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatro.android.R

@Composable
internal fun CameraIcon() {
    Icon(
        modifier = Modifier.size(48.dp),
        imageVector = Icons.Filled.Camera,
        contentDescription = stringResource(id = R.string.camera),
    )
}
