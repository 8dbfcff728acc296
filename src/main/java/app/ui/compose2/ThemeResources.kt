/*
 * Turns dimension resources into Compose text sizes.
 */
package app.ui.compose2

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

/** A dimension resource (declared in sp) as a text size. */
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit {
    // getDimension returns pixels already scaled for the device.
    val px = LocalContext.current.resources.getDimension(id)
    // toSp undoes that scaling, giving back the declared size.
    return with(LocalDensity.current) { px.toSp() }
}

