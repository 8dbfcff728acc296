package app.mydrive

/** The editable fields of a stop's details, as the edit form reports changes and focus. */
enum class StopField {
    ADDRESS,
    ADDRESS_2,
    ADDRESS_NOTES,
    CITY,
    STATE,
    ZIP,
    PHONE,
    PREMIUM_SERVICE,
    RECIPIENT_NAME,
    SID,
    STOP_INSTRUCTIONS,
    TOTAL_PACKAGES,
    TRACKING_NUMBER,
}
