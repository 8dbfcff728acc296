/*
 * Shows the titled signature panel inside the animated visibility scope, padded by the scaffold
 * insets that DvirScreen stored, and sends the drawn bitmap to SignatureCapturedReference.
 */
package app.belrovan

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talsatro.ui.signature.showTitledSignature

@Composable
fun AnimatedVisibilityScope.SignatureContent(
    viewModel: DVIRViewModel,
    signatureState: MutableState<PaddingValues>
) {
    showTitledSignature(
        signatureState.value,
        SignatureCapturedReference(viewModel),
    )
}
