package com.talsatro.ui.signature

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.talsatro.base.api.models.packages.SignatureLevel

/** The signature level the packages need ("Signature required: AS"); nothing for NONE. */
@Composable
fun showSignatureLevel(signatureLevel: SignatureLevel) {
    if (signatureLevel != SignatureLevel.NONE) {
        Text(
            text = stringResource(R.string.section_signature) + ": " + signatureLevel.abbr,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * A small preview of the captured signature while [bitmapState] holds one; each clear
 * ([clearCount]) starts a new preview.
 */
@Composable
fun showBitmapPreview(bitmapState: MutableState<Bitmap?>, clearCount: MutableIntState) {
    key(clearCount.intValue) {
        bitmapState.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp).height(64.dp)
            )
        }
    }
}
