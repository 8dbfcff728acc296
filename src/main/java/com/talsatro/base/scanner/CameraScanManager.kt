package com.talsatro.base.scanner

import com.talsatro.base.config.CoroutineConfig
import timber.log.Timber
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Responsible for managing scanned [CameraScan].
 *
 * A [CameraScan] is created from a barcode and is used through out our app.
 */
class CameraScanManager(private val coroutineConfig: CoroutineConfig) {

    /**
     * With no replay or buffer, a collector that subscribes late misses earlier scans, and emit
     * suspends until current collectors take the value.
     */
    private var scanFlow: MutableSharedFlow<ScanResult> = MutableSharedFlow()

    fun listenToManager(): MutableSharedFlow<ScanResult> {
        return scanFlow
    }

    fun newScanAccepted(scanResult: ScanResult) {
        coroutineConfig.applicationLaunchOnMain {
            scanFlow.emit(scanResult)
            // Logged only after emit returns.
            Timber.d("${CameraScan.LOG_HEADER} scan accepted and emitted")
        }
    }

    /**
     * Result of an accepted scan.
     *
     * @property cameraScan Scan converted into one of our own object to help log and identify our barcodes.
     * @property stopAddResult Result of adding the scan as a stop, if any.
     */
    data class ScanResult(val cameraScan: CameraScan, val stopAddResult: StopAddResult?)
}
