/*
 * Immutable delivery GCCode value; omitted flags default to false and location to empty, making
 * hasLocation false.
 */
package com.talsatro.base.scanner

data class DeliveryCode(
    override val code: String,
    override val desc: String,
    override val isPickup: Boolean = false,
    override val isAttempted: Boolean = false,
    override val location: String = "",
    override val signatureRefused: Boolean = false
) : GCCode
