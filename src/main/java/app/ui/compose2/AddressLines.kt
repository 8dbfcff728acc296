/*
 * Lays out one StopDisplay as up to four text lines stacked in a column, with the recipient in
 * bold and the other lines in the body style.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * A stop's address as lines: recipient, street, second street line, then "city, state zip".
 * Each part can be left out; blank parts are skipped.
 */
@Composable
fun AddressLines(
    stop: StopDisplay,
    showName: Boolean = true,
    showLine1: Boolean = true,
    showLine2: Boolean = true,
    showZip: Boolean = true,
    showCity: Boolean = true
) {
    Column {
        val name = stop.recipient
        if (showName && !name.isNullOrBlank()) {
            Text(name, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
        }
        if (showLine1 && stop.streetAddress.isNotBlank()) {
            Text(stop.streetAddress, style = MaterialTheme.typography.bodyMedium)
        }
        val line2 = stop.streetAddressTwo
        if (showLine2 && !line2.isNullOrBlank()) {
            Text(line2, style = MaterialTheme.typography.bodyMedium)
        }
        // City and state are joined with a comma only when both are non-blank, and the zip gets a
        // leading space only if text comes before it; for example, city "Austin" with a blank
        // state and zip "78701" gives "Austin 78701".
        val cityLine = buildString {
            if (showCity) append(listOf(stop.city, stop.state).filter { it.isNotBlank() }.joinToString(", "))
            if (showZip && stop.zip.isNotBlank()) {
                if (isNotEmpty()) append(' ')
                append(stop.zip)
            }
        }
        // With the city hidden or blank and no zip, the line stays empty and is not drawn.
        if (cityLine.isNotEmpty()) {
            Text(cityLine, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
