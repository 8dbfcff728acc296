/*
 * Turns a distance in meters into styled text made of a bold number and a unit: whole feet below a
 * tenth of a mile, miles with one decimal otherwise.
 */
package app.navigation.ui

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose2.appendBody1
import app.ui.compose2.appendHeadline5
import app.ui.compose2.appendText
import java.util.Locale

fun formatDistance(resources: Resources, meters: Int): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val miles = meters.toDouble() / 1609.344
    // Below 0.1 mi (about 161 m) the result is in feet. For example, 100 m is 0.062 mi, or 328 ft,
    // which is cut down to 300.
    if (miles < 0.1) {
        // Round down to whole steps of 50 ft
        val feet = (miles * 5280.0 / 50.0).toInt() * 50.0
        val feetRounded = feet.toInt()
        // Distances under 50 ft truncate to 0, so nothing is appended and the returned text is
        // empty.
        if (feetRounded != 0) {
            appendText(builder, feetRounded.toString(), FontWeight.Bold)
            appendHeadline5(builder, resources, " ft")
        }
    } else {
        // Locale.ENGLISH keeps the decimal separator a dot. For example, 2000 m gives "1.2".
        appendText(builder, java.lang.String.format(Locale.ENGLISH, "%.1f", miles), FontWeight.Bold)
        appendBody1(builder, resources, " mi", FontWeight.Medium)
    }
    return builder.toAnnotatedString()
}
