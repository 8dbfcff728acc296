/*
 * Stops scanning by calling the view model's back-press handling with false.
 */
package com.talsatro.android.ui.pod

class StopScanningAction(private val viewModel: PODViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.handleBackPressed(false)
    }
}
