/*
 * Stacks the notice's title, message and continue button in a padded column that fills its space,
 * with the button aligned to the end edge.
 */
package com.talsatro.android.ui.here

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.compose2.ChipComponents

/**
 * The HERE consent notice: what location data the maps and navigation send to HERE, and one
 * button that finishes the notice ([onFinish]).
 */
@Composable
fun ConsentNoticeContent(onFinish: () -> Unit) {
    // fillMaxSize is applied before padding, so the column takes the whole space it is given and
    // the 24dp inset falls inside it on every side.
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(text = stringResource(id = R.string.here_consent_title), fontSize = 20.sp)
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.here_consent_message)
        )
        // Alignment.End uses the column scope, so only this button moves to the end edge while the
        // texts stay at the start.
        ChipComponents.DialogButton(
            modifier = Modifier.align(Alignment.End).padding(top = 24.dp),
            text = stringResource(id = R.string.here_consent_continue),
            onClick = onFinish
        )
    }
}
