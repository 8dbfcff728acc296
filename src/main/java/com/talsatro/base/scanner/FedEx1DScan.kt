package com.talsatro.base.scanner

import timber.log.Timber

/**
 * FedEx 1D Scans have special characteristics such as a length of 34 and starting digits of 96.
 *
 * [trackingNumber] is taken from the last 12 characters of the raw data.
 */
class FedEx1DScan(rawBytes: ByteArray, displayValue: String, type: Int) : CameraScan(rawBytes, displayValue, type) {

    /**
     * Two lowercase hex digits per byte; negative bytes print unsigned, so -1 gives "ff".
     */
    private val hexString = rawBytes.joinToString(separator = "") { "%02x".format(it) }

    /**
     * Needs at least 12 characters; with the 34-character FedEx string this takes indexes 22 to
     * 33.
     */
    override val trackingNumber: String
        get() = rawString.substring(rawString.length - 12, rawString.length)

    override fun isValid(): Boolean {
        return isFedEx1DScan
    }

    override fun log() {
        Timber.d("$LOG_HEADER type:$barcodeType $trackingNumber | rawByteHex:$hexString")
    }
}
