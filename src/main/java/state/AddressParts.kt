package state

/**
 * An item of a list screen. Only the zero (empty) item names a text and an icon; the others keep
 * these at 0.
 */
interface AddressParts {
    val textRes: Int get() = 0
    val iconRes: Int get() = 0
}
