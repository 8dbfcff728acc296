package app.map2

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the drawer's My Drive entry (IndexedLambda index 1): pops up to
 * "mydrive", inclusive, like the other drawer entries, so the screen replaces an open copy.
 */
fun myDriveNavOptions(builder: NavOptionsBuilder) {
    builder.popUpTo("mydrive") { inclusive = true }
}
