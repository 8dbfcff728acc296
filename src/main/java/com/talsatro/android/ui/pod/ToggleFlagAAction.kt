/*
 * Flips primaryToggle, copying the current selection flags so the search text and the other toggle
 * stay as they are.
 */
package com.talsatro.android.ui.pod

class ToggleFlagAAction(private val viewModel: PODViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateSelectionFlags(viewModel.getSelectionFlags().copy(primaryToggle = !viewModel.getSelectionFlags().primaryToggle))
    }
}
