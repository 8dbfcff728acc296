package app.manifest

import com.talsatro.base.scanner.CameraScan

/**
 * What the manifest scanner's stop sheet shows: nothing yet, a scanned label, or a scan that could
 * not be read.
 */
abstract class ScanUiState

class IdleState : ScanUiState()

class ErrorState : ScanUiState()

/** A readable label: its tracking id, the label's text, and the scan itself for adding a stop. */
class ScanResult(
    val trackingId: String?,
    val displayData: String,
    val cameraScan: CameraScan,
) : ScanUiState()
