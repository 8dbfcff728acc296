package state

/**
 * An entry of the app's selectable lists (routes, checklist items, zero states): its key in the
 * list and, for entries drawn from resources, their text and icon.
 */
interface AddressParts {
    val listItemId: String
        get() = hashCode().toString()
    val textRes: Int
        get() = 0
    val iconRes: Int
        get() = 0
}
