package app.ui.format

import app.ui.compose2.StopInfo

/** The stop's address with its city, state and postcode, skipping the parts it lacks. */
fun StopInfo.formattedAddress(): String =
    listOfNotNull(address, listOfNotNull(city, state, postcode).filter { it.isNotBlank() }.joinToString(" ").ifBlank { null })
        .joinToString(", ")
