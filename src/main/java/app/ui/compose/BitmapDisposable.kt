package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * DisposableEffectResult to recycle bitmap state on dispose
 */
class BitmapDisposable(
    val bitmapState: MutableState<Bitmap?>
) : DisposableEffectResult {

    /**
     * Recycles bitmap reference on dispose
     */
    override fun dispose() {
        // The state keeps the recycled reference, because it is not set to null here.
        bitmapState.value?.recycle()
    }
}
