/*
 * Resets the search text to empty in the view model's selection flags, keeping every other flag
 * unchanged.
 */
package com.talsatro.android.ui.pod

class ClearSearchTextAction(private val viewModel: PODViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateSelectionFlags(viewModel.getSelectionFlags().copy(searchText = ""))
    }
}
