/*
 * Splits a comma-separated address line into street, second street, city, state and zip, choosing
 * positions by how many trimmed parts there are. A null line, or one with fewer than four parts,
 * leaves every field null.
 */
package com.talsatro.base.api.models

import formatting.removeNonNumeric
import textutil.stripNonLetters

class ReverseGeoAddress(addressLine: String?) {
    val recipientCity: String?
    val recipientZip: String?
    val recipientStreet: String?
    val recipientStreet2: String?
    val recipientState: String?

    init {
        val csv = addressLine?.split(",")?.map { it.trim() }
        val length = (csv?.size ?: 0)
        // Five or more parts: e.g. "A St, Apt 2, Town, ST 12345, USA" gives street A St, street2
        // Apt 2 and city Town, and part 3 feeds both zip and state. Parts after index 3 are
        // ignored.
        if (length > 4) {
            recipientCity = csv?.getOrNull(2)
            recipientZip = csv?.getOrNull(3)?.removeNonNumeric()
            recipientStreet = csv?.getOrNull(0)
            recipientStreet2 = csv?.getOrNull(1)
            recipientState = csv?.getOrNull(3)?.stripNonLetters()
        } else if (length > 3) {
            recipientZip = csv?.getOrNull(2)?.removeNonNumeric()
            recipientCity = csv?.getOrNull(1)
            recipientStreet = csv?.getOrNull(0)
            recipientState = csv?.getOrNull(2)?.stripNonLetters()
            recipientStreet2 = null
        } else {
            recipientCity = null
            recipientZip = null
            recipientStreet = null
            recipientState = null
            recipientStreet2 = null
        }
    }
}
