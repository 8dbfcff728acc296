/*
 * Holds the visual variations applied to a marker icon; as a data class, two modifiers are equal
 * only when all nine fields match.
 */
package app.map.marker

import com.talsatro.base.api.models.preferences.MarkerSize
import app.api2.SettingsHolder

data class MarkerModifier(
    val uiModeName: String? = null,
    val primaryColor: Int? = null,
    val secondaryColor: Int? = null,
    val textHashCode: Int? = null,
    val size: MarkerSize? = null,
    val rotate: Float? = null,
    val hidden: Boolean = false,
    val business: Boolean = false,
    val shadow: Boolean = false,
) {

    object Factory {
        fun create(
            primaryColor: Int? = null,
            secondaryColor: Int? = null,
            textHashCode: Int? = null,
            size: MarkerSize? = null,
            rotate: Float? = null,
            hidden: Boolean = false,
            business: Boolean = false,
            shadow: Boolean = false,
        ): MarkerModifier {
            // Reads SettingsHolder.settings.name at call time, so modifiers built before and after
            // a settings change differ even when every other argument is the same; building a
            // MarkerModifier directly leaves uiModeName null.
            return MarkerModifier(
                uiModeName = SettingsHolder.settings.name,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                textHashCode = textHashCode,
                size = size,
                rotate = rotate,
                hidden = hidden,
                business = business,
                shadow = shadow
            )
        }
    }

}
