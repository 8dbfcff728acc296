/*
 * Chooses the supporting line under a form field and draws it in the subtitle2 style with bottom
 * padding. SupportingText picks the wording; drawErrorText picks the colour and draws nothing when
 * there is nothing to show.
 */
package app.form

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R

@Composable
fun SupportingText(
    text: String?,
    showWhenEmpty: Boolean,
    error: Boolean,
    alwaysSupporting: Boolean = false
) {
    // Example: null text with showWhenEmpty true gives the action_required string; empty text with
    // showWhenEmpty false gives an empty string, which draws nothing.
    val errorTxt = if (!text.isNullOrEmpty())
        text
    else if (showWhenEmpty)
        stringResource(R.string.action_required)
    else
        ""
    drawErrorText(
        text = errorTxt,
        showErrorInPadding = errorTxt.isNotBlank(),
        applyWhiteTextColor = error,
        wrapContentHeight = alwaysSupporting
    )
}

@Composable
fun drawErrorText(
    text: String,
    showErrorInPadding: Boolean,
    applyWhiteTextColor: Boolean,
    wrapContentHeight: Boolean
) {
    // Blank or empty text returns early, so no padding is reserved.
    if (!showErrorInPadding || text.isEmpty()) return
    val modifier = Modifier.padding(bottom = 8.dp)
    // The error colour takes precedence over the fixed blue used when alwaysSupporting is set;
    // otherwise the text inherits its colour.
    val txtColor = when {
        applyWhiteTextColor -> MaterialTheme.colors.error
        wrapContentHeight -> Color(0xFF0277BD)
        else -> Color.Unspecified
    }
    Text(
        text = text,
        modifier = modifier,
        color = txtColor,
        style = MaterialTheme.typography.subtitle2
    )
}
