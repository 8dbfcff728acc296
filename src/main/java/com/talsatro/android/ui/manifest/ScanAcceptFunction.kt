/*
 * Accept callback for the stop sheet. It first hands the scan and its stop-add result to
 * cameraScanManager, and only then emits a finish request with null data on finishChannel.
 */
package com.talsatro.android.ui.manifest

import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.CameraScanManager
import com.talsatro.base.scanner.StopAddResult
import com.talsatro.ui.BaseViewModel
import app.manifest.ScannerFragment

class ScanAcceptFunction(private val receiver: ScannerFragment): (CameraScan, StopAddResult) -> Unit {
    override fun invoke(scan: CameraScan, stopAddResult: StopAddResult) {
        receiver.run {
            cameraScanManager.newScanAccepted(CameraScanManager.ScanResult(scan, stopAddResult))
            finishChannel.tryEmit(BaseViewModel.FinishActivityData(null))
        }
    }

}
