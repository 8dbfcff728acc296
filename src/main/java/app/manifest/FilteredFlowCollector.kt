package app.manifest

import com.talsatro.base.scanner.CameraScanManager
import com.talsatro.base.scanner.PDF417Scan
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only scan results whose scan is a PDF417 scan.
 */
class FilteredFlowCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to ScanResult whatever T is. Non-ScanResult values throw, and
        // non-PDF417 scans are dropped.
        if ((value as CameraScanManager.ScanResult).cameraScan is PDF417Scan) {
            upstream.emit(value)
        }
    }
}
