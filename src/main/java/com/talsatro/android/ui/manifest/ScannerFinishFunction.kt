/*
 * Close callback that finishes the given ManifestScannerActivity.
 */
package com.talsatro.android.ui.manifest

class ScannerFinishFunction(private val activity: ManifestScannerActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
