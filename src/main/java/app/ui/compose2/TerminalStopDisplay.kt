package app.ui.compose2

import com.google.android.gms.maps.model.LatLng

/**
 * The route's terminal as a list and map entry (built by Terminal.toTerminalAddress). Its id is
 * the terminal's fixed selection key, -1000.
 */
data class TerminalStopDisplay(
    val terminalName: String,
    val googleLatLng: LatLng,
    val street: String,
    val streetName: String?,
    val streetNumber: String?,
    override val city: String?,
    val zipcode: String?,
    override val state: String?,
) : StopInfo {
    val stopType: StopType2 get() = StopType2.TERMINAL_STOP

    override val id: Long get() = -1000L
    override val address: String get() = street
    override val name: String get() = terminalName
    override val postcode: String? get() = zipcode
    override val location: LatLng get() = googleLatLng

    /** The lines of the terminal's row: street, then "city, state zip", then its name. */
    val streetAddress: String get() = street
    val localityAddress: String
        get() = listOfNotNull(city, listOfNotNull(state, zipcode).joinToString(" ").ifEmpty { null })
            .joinToString(", ")
    val destinationName: String get() = terminalName
}
