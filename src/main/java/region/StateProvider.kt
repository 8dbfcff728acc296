/*
 * Builds one fixed, read-only list of name and abbreviation pairs when the provider is created,
 * and callers read it through [states].
 */
package region

/**
 * The US states, the District of Columbia and the territories, each with its two-letter postal
 * abbreviation (used to find the state field of a scanned PDF417 label).
 */
class StateProvider {

    /**
     * Data class equality compares both fields, so two entries are equal only when both the name
     * and the abbreviation match.
     */
    data class State(val name: String, val abbreviation: String)

    /**
     * Built once per instance by destructuring each name-to-abbreviation pair into a State. The
     * states and DC come in alphabetical order by name, with the territories after them, and all
     * 56 abbreviations are distinct two-letter upper-case codes.
     */
    val states: List<State> = listOf(
        "Alabama" to "AL", "Alaska" to "AK", "Arizona" to "AZ", "Arkansas" to "AR",
        "California" to "CA", "Colorado" to "CO", "Connecticut" to "CT", "Delaware" to "DE",
        "District of Columbia" to "DC", "Florida" to "FL", "Georgia" to "GA", "Hawaii" to "HI",
        "Idaho" to "ID", "Illinois" to "IL", "Indiana" to "IN", "Iowa" to "IA", "Kansas" to "KS",
        "Kentucky" to "KY", "Louisiana" to "LA", "Maine" to "ME", "Maryland" to "MD",
        "Massachusetts" to "MA", "Michigan" to "MI", "Minnesota" to "MN", "Mississippi" to "MS",
        "Missouri" to "MO", "Montana" to "MT", "Nebraska" to "NE", "Nevada" to "NV",
        "New Hampshire" to "NH", "New Jersey" to "NJ", "New Mexico" to "NM", "New York" to "NY",
        "North Carolina" to "NC", "North Dakota" to "ND", "Ohio" to "OH", "Oklahoma" to "OK",
        "Oregon" to "OR", "Pennsylvania" to "PA", "Rhode Island" to "RI", "South Carolina" to "SC",
        "South Dakota" to "SD", "Tennessee" to "TN", "Texas" to "TX", "Utah" to "UT",
        "Vermont" to "VT", "Virginia" to "VA", "Washington" to "WA", "West Virginia" to "WV",
        "Wisconsin" to "WI", "Wyoming" to "WY", "American Samoa" to "AS", "Guam" to "GU",
        "Northern Mariana Islands" to "MP", "Puerto Rico" to "PR", "U.S. Virgin Islands" to "VI"
    ).map { (name, abbreviation) -> State(name, abbreviation) }
}
