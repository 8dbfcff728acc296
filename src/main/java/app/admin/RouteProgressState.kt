/*
 * Holds a type label, paired count texts and a progress string, all with preset defaults.
 */
package app.admin

data class RouteProgressState(
    val type: String = "Routes",
    val otherText: List<Pair<String,Int?>> = listOf("20" to 1, "20" to 2),
    val progressText: String = "10 / 40"
)
