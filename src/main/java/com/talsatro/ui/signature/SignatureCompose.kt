package com.talsatro.ui.signature

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.ui.compose.SignatureSurface
import com.talsatro.base.api.models.packages.SignatureLevel

/**
 * Signature capture for a stop: a close button and one tab per requirement message ([tabTitles],
 * keyed by the id [onTabSelected] receives), the signer's name, the signature pad and [content]
 * over it. Submit hands the drawing to [onSubmit]. Drawn by the kit's [SignatureSurface].
 */
@Composable
fun SignatureCompose(
    selectedTabIndex: Int,
    nameState: MutableState<String>,
    tabTitles: Map<Int, String>,
    signatureLevel: SignatureLevel,
    onCloseClick: () -> Unit,
    onSubmit: (Bitmap) -> Unit,
    onTabSelected: (Int) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val clearCount = remember { mutableIntStateOf(0) }
    SignatureSurface(
        selectedTabIndex = selectedTabIndex,
        onCloseClick = onCloseClick,
        tabTitles = tabTitles,
        onTabSelected = onTabSelected,
        nameState = nameState,
        keyboardController = LocalSoftwareKeyboardController.current,
        signaturePad = {
            SignaturePad(bitmapState, clearCount)
            content()
        },
        signatureLevel = signatureLevel,
        bitmapState = bitmapState,
        clearCount = clearCount,
        onSubmit = onSubmit
    )
}
