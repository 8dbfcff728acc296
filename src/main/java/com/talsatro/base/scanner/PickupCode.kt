/*
 * A GCCode carrying a code and description, whose defaults mark it a pickup.
 */
package com.talsatro.base.scanner

data class PickupCode(
    override val code: String,
    override val desc: String,
    override val isPickup: Boolean = true,
    override val isAttempted: Boolean = false,
    override val location: String = "",
    override val signatureRefused: Boolean = false
) : GCCode
