package com.talsatro.base.scanner

/**
 * Delivery or pickup carrier code with its description and drop-off location.
 * All delivery and pickup carrier codes use GCCode and their properties.
 */
interface GCCode {
    val code: String
    val desc: String
    val isPickup: Boolean
    val isAttempted: Boolean
    val location: String
    /**
     * Derived from location; only an empty string counts as no location.
     */
    val hasLocation: Boolean
        get() = location.isNotEmpty()
    val signatureRefused: Boolean
}
