package com.talsatro.ui

import androidx.compose.runtime.MutableState
import app.ui.compose2.DialogState

/** Holds the dialog a screen shows; showDialog publishes a new one. */
interface DialogHost {
    val dialog: MutableState<DialogState?>
}
