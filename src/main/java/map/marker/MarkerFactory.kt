package map.marker

import app.map.marker.TerminalMarkerInfo
import com.talsatro.base.api.models.Terminal

/** Builds the map markers that the stop selection publishes. */
object MarkerFactory {
    /**
     * The route terminal's marker. It carries the terminal's selection key (-1000), so a tap on it
     * selects the terminal; a terminal without a location gets 0.0, which marks "no location".
     */
    fun createTerminalMarker(terminal: Terminal, selected: Boolean): TerminalMarkerInfo {
        val position = terminal.terminalLocation?.googleLatLng
        return TerminalMarkerInfo(
            id = -1000L,
            name = terminal.terminalName,
            street = terminal.street,
            cityState = listOfNotNull(terminal.city, terminal.state).joinToString(", "),
            zip = terminal.zipcode,
            lat = position?.latitude ?: 0.0,
            lon = position?.longitude ?: 0.0,
            selected = selected
        )
    }
}
