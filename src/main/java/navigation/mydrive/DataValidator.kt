package navigation.mydrive

/**
 * The layout My Drive shows on a tablet, named by its navigation route: the map with the stop
 * sheet, or the stop list.
 */
sealed class DataValidator(val route: String) {
    sealed class Mode(route: String) : DataValidator(route) {
        object Default : Mode("my_drive")
        object List : Mode("stop_list")
    }
}
