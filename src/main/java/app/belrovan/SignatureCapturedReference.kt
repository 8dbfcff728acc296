/*
 * Passes a captured signature bitmap to SignatureCaptureCoroutine, which is launched through the
 * view model's events in its scope.
 */
package app.belrovan

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope

internal class SignatureCapturedReference(
    private val viewModel: DVIRViewModel
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        viewModel.events.launch(viewModel.viewModelScope, SignatureCaptureCoroutine(viewModel, bitmap))
    }
}
