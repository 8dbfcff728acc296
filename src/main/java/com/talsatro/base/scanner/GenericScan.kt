package com.talsatro.base.scanner

/**
 * Created with every scan and later converted to more specific scan type.
 */
class GenericScan(rawBytes: ByteArray, displayValue: String, type: Int) : CameraScan(rawBytes, displayValue, type) {

    /**
     * Converts [GenericScan] into a [FedEx1DScan] when the raw data is a FedEx 1D barcode, else returns this scan.
     */
    fun checkForFedEx1D(): CameraScan {
        return if (isFedEx1DScan) {
            // Passes the same bytes and type, so the result equals this scan under
            // CameraScan.equals.
            FedEx1DScan(rawBytes, displayValue, barcodeType)
        } else {
            // Data that is not FedEx 1D stays a GenericScan.
            this
        }
    }
}
