package app.mydrive

/**
 * What a change in the stop editor sets (EditStopViewModel.propertyUpdated): the stop's type, the
 * answer to the delete question, or one address part (named as its [AddressField]).
 */
enum class StopProperty {
    TYPE,
    DELETE_CONFIRMED,
    ADDRESS,
    ADDRESS_2,
    CITY,
    STATE,
    ZIP,
    ADDRESS_NOTES,
}
