/*
 * Lists the signature levels, each with a numeric code and a short label.
 */
package com.talsatro.base.api.models.packages

enum class SignatureLevel(val value: Int, val abbr: String) {
    ADULT(1, "AS"),
    DIRECT(2, "DS"),
    INDIRECT(3, "IS"),
    NONE(4, "N/A")
}
