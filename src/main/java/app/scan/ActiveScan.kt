package app.scan

import com.talsatro.base.scanner.CameraScan

/**
 * An active scan.
 *
 * @param cameraScan    The camera scan.
 * @param expiration    The elapsed real time at which the camera scan expires
 */

class ActiveScan(
    val cameraScan: CameraScan,
    val expiration: Long) {

    /**
     * Equality and hash use only cameraScan, so the same scan with a different expiration counts
     * as a duplicate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveScan) return false

        return cameraScan == other.cameraScan
    }

    override fun hashCode(): Int = cameraScan.hashCode()

    override fun toString(): String = "ActiveScan(cameraScan=$cameraScan, expiration=$expiration)"
}
