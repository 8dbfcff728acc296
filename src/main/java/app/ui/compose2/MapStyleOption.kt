package app.ui.compose2

/**
 * One entry of the map panel's style menu (MapPanel): the text the menu shows for a map style.
 */
class MapStyleOption(private val label: String) {
    override fun toString(): String = label
}
