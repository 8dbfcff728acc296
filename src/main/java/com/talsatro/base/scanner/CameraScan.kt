package com.talsatro.base.scanner

import timber.log.Timber

/**
 * Any scanned code accepted through [CameraScanManager].
 *
 * Base class lets for opportunity to handle scan types differently especially if they differ slightly like FedEX 1D barcodes.
 */
sealed class CameraScan(val rawBytes: ByteArray, val displayValue: String, val barcodeType: Int) {
    /**
     * Decoded as UTF-8 once; invalid byte sequences become replacement characters, so the logged
     * length can differ from rawBytes.size.
     */
    val rawString = String(rawBytes, Charsets.UTF_8)

    /**
     * Tracking number of the scan; defaults to [displayValue].
     */
    open val trackingNumber: String = displayValue

    /**
     * [isFedEx1DScan] Fedex 1D scans are handled slightly differently.
     * They start with "96" and have 34 characters.
     */
    val isFedEx1DScan = rawString.length == 34 && rawString.substring(0, 2) == "96"

    /**
     * Whether the scan is usable. Always true here; subclasses may narrow this.
     */
    open fun isValid(): Boolean = true

    open fun log() {
        Timber.d("$LOG_HEADER type:$barcodeType $trackingNumber | raw:$rawString | ${rawString.length}")
    }

    /**
     * Equality uses only barcodeType and rawString, so a GenericScan and the FedEx1DScan built
     * from the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraScan) return false

        if (barcodeType != other.barcodeType) return false
        if (rawString != other.rawString) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares.
     */
    override fun hashCode(): Int {
        var result = barcodeType
        result = 31 * result + rawString.hashCode()
        return result
    }

    companion object {
        const val LOG_HEADER = "Scan ->"
    }
}
