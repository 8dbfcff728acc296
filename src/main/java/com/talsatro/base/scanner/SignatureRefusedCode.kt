/*
 * A GCCode carrying a code and description, whose defaults mark the signature as refused.
 */
package com.talsatro.base.scanner

data class SignatureRefusedCode(
    override val code: String,
    override val desc: String,
    override val isPickup: Boolean = false,
    override val isAttempted: Boolean = false,
    override val location: String = "",
    override val signatureRefused: Boolean = true
) : GCCode
