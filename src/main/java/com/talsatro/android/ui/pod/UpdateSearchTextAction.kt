/*
 * Replaces the search text in the selection flags with the given value, keeping both toggles as
 * they are.
 */
package com.talsatro.android.ui.pod

class UpdateSearchTextAction(private val viewModel: PODViewModel) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.updateSelectionFlags(viewModel.getSelectionFlags().copy(searchText = newValue))
    }
}
