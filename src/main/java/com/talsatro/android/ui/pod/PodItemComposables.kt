/*
 * Shows a subtitle naming the stop's kind (delivery, pick-up or terminal) above its packages, or
 * nothing while the header is hidden.
 */
@file:JvmName("PodItemComposables")

package com.talsatro.android.ui.pod

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.StopType2
import com.talsatro.android.R

/** The header over a stop's packages in the proof of delivery lists: the stop's kind, shown while [visible]. */
@Composable
fun showStopHeader(type: StopType2, visible: Boolean) {
    // Returning early emits no composable, so a hidden header takes no space.
    if (!visible) return
    // The when has no else branch, so a new StopType2 value stops this compiling until it gets a
    // string.
    val text = when (type) {
        StopType2.DELIVERY_STOP -> stringResource(R.string.stop_type_delivery)
        StopType2.PICKUP_STOP -> stringResource(R.string.stop_type_pick_up)
        StopType2.TERMINAL_STOP -> stringResource(R.string.stop_type_terminal)
    }
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.subtitle1
    )
}
