/*
 * Renders the save icon button, wiring its click to a SubmitPressedReference built for the view
 * model.
 */
package com.talsatro.android.ui.schedule.timeoffrequest

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.runtime.Composable
import app.timeoff.TimeOffViewModel
import app.ui.compose2.AppIconButton

/**
 * Top-bar save (Material [Icons.Filled.Save]) for [TimeOffRequestActivity].
 */
@Composable
fun SaveButtonContent(vm: TimeOffViewModel) {
    // This action is rebuilt on each recomposition and reads view-model state only when clicked.
    val onSave = SubmitPressedReference(vm)
    AppIconButton(
        imageVector = Icons.Filled.Save,
        contentDescription = null,
        onClick = onSave,
    )
}
