package app.mydrive

/** The parts of a stop's recipient address that the stop editor's text fields write. */
enum class AddressField {
    ADDRESS,
    ADDRESS_2,
    CITY,
    STATE,
    ZIP,
    ADDRESS_NOTES,
}
