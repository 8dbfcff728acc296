/*
 * Holds one shared map style, built from MapStyle(0) and passed once to MultiFunction(2).
 */
package app.maps2

import app.messages.MultiFunction
import app.style.MapStyle

object MapStyles {
    val style: MapStyle = MapStyle(0).also { MultiFunction(2).invoke(it) }
}
