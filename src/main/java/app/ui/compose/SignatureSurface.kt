/*
 * Wraps SignatureContent in a full-size elevated Surface and forwards every argument to it
 * unchanged, so callers of either composable supply the same state and callbacks. The Surface adds
 * only the visual frame; all layout, state handling and submit logic live in SignatureContent.
 */
package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.talsatro.base.api.models.packages.SignatureLevel

/**
 * Signature capture surface: canvas + preview + submit controls
 */
@Composable
fun SignatureSurface(
    selectedTabIndex: Int,
    onCloseClick: () -> Unit,
    tabTitles: Map<Int, String>,
    onTabSelected: (Int) -> Unit,
    nameState: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    signaturePad: @Composable BoxScope.() -> Unit,
    signatureLevel: SignatureLevel,
    bitmapState: MutableState<Bitmap?>,
    clearCount: MutableIntState,
    onSubmit: (Bitmap) -> Unit
) {
    // Only the top corners are rounded, by 15dp, and the bottom corners stay square. The 4dp
    // elevation draws a shadow that sets the panel apart from what lies behind it. With
    // fillMaxSize, the surface takes all the space its parent allows, and SignatureContent fills
    // that space in turn.
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        elevation = 4.dp,
        content = {
            SignatureContent(
                selectedTabIndex = selectedTabIndex,
                onCloseClick = onCloseClick,
                tabTitles = tabTitles,
                onTabSelected = onTabSelected,
                nameState = nameState,
                keyboardController = keyboardController,
                signaturePad = signaturePad,
                signatureLevel = signatureLevel,
                bitmapState = bitmapState,
                clearCount = clearCount,
                onSubmit = onSubmit
            )
        }
    )
}
