/*
 * Lays out the signature screen: a tabbed header, a name field, the caller-supplied signature pad,
 * the signature level and a preview, then Clear and Submit buttons. All state is owned by the
 * caller and shared through nameState, bitmapState and clearCount. The preview reads bitmapState
 * and clearCount, Clear resets the bitmap and bumps the counter, and Submit hands a copy of the
 * bitmap to onSubmit. Submit is enabled only once a bitmap exists and a name has been typed.
 */
package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.ButtonGap
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.compose2.isTablet
import app.ui.header.HeaderTabs
import app.ui.header.TabbedHeader
import app.ui.theme.buttonTextStyle
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.ui.signature.showBitmapPreview
import com.talsatro.ui.signature.showSignatureLevel

/**
 * Column layout for signature capture
 */
@Composable
fun SignatureContent(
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
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The header tabs and close action are passed straight through; this composable keeps no
        // tab state of its own.
        TabbedHeader(
            selectedTabIndex = selectedTabIndex,
            tabs = { HeaderTabs(tabTitles = tabTitles, onTabSelected = onTabSelected) },
            onCloseClick = onCloseClick
        )
        // Narrower centred column on tablets
        Column(
            modifier = Modifier
                .fillMaxWidth(if (isTablet()) 0.4f else 1f)
                .align(Alignment.CenterHorizontally)
        ) {
            // Every keystroke writes straight into nameState, which also gates the Submit button
            // below; the Done action hides the keyboard only when a controller was supplied.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = { Text(text = stringResource(R.string.name)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.colors.onSurface,
                    cursorColor = MaterialTheme.colors.onSurface,
                    focusedBorderColor = MaterialTheme.colors.onSurface
                )
            )
            // The pad and the Spacer below both take weight 1f, so they split the leftover height
            // equally: with 600dp left after the fixed children, the pad gets 300dp and the
            // buttons are pushed to the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                signaturePad()
            }
            showSignatureLevel(signatureLevel)
            // Receives clearCount too, so it sees a changed value on every Clear press, even when
            // the bitmap was already null.
            showBitmapPreview(bitmapState, clearCount)
            Spacer(modifier = Modifier.weight(1f))

            // Aligned to the end of the column, the buttons sit at its right edge in left-to-right
            // layouts.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(16.dp)
            ) {
                // Same steps as ClearOrStopAction kind 0: recycle first while the reference is
                // still held, then drop it, then bump the counter.
                SecondaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.action_clear),
                    textStyle = buttonTextStyle(),
                    onClick = {
                        bitmapState.value?.recycle()
                        bitmapState.value = null
                        clearCount.intValue = clearCount.value + 1
                    }
                )
                ButtonGap()
                // Reading both states here makes the enabled flag recompute when either one
                // changes, for example staying disabled with a bitmap but an empty name. Nothing
                // is sent when the bitmap's config is null.
                PrimaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.action_submit),
                    enabled = bitmapState.value != null && nameState.value.isNotEmpty(),
                    textStyle = buttonTextStyle(),
                    onClick = {
                        // Submit a copy so the shown bitmap can still be recycled
                        bitmapState.value?.let { bitmap ->
                            bitmap.config?.let { config ->
                                onSubmit(bitmap.copy(config, bitmap.isMutable))
                            }
                        }
                    }
                )
            }
        }
    }
}
