package app.di3

import androidx.navigation.NavOptionsBuilder

/** Navigation options of the drawer's inspections entry (AppLambda kind 2). */
fun inspectionsNavOptions(builder: NavOptionsBuilder) {
    // Pops the back stack up to the "inspections" destination, and removes that
    // destination too.
    builder.popUpTo("inspections") { inclusive = true }
}

/** Navigation options of the drawer's manifest entry (AppLambda kind 4). */
fun manifestNavOptions(builder: NavOptionsBuilder) {
    // The same as the inspections entry, for the "manifest" destination.
    builder.popUpTo("manifest") { inclusive = true }
}
