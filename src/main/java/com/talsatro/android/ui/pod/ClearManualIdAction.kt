/*
 * Clears any pending manual ID text by setting the view model's manualCodeInput to null.
 */
package com.talsatro.android.ui.pod

class ClearManualIdAction(private val viewModel: PODViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.manualCodeInput.value = null
    }
}
