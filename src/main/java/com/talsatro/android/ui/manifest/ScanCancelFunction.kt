/*
 * Cancel callback for the stop sheet. It switches capture back to SCAN and resets viewState to
 * IdleState, which undoes the pause set in onCameraScan.
 */
package com.talsatro.android.ui.manifest

import app.scan.CaptureMode
import app.manifest.IdleState
import app.manifest.ScannerFragment

class ScanCancelFunction(private val receiver: ScannerFragment): () -> Unit {
    override fun invoke() {
        receiver.run {
            cameraState.postValue(CaptureMode.SCAN)
            viewState.value = IdleState()
        }
    }

}
