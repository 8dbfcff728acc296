package app.navigation

/**
 * What a drawer screen's top-bar navigation button does: MyDriveNavigation hands each screen the
 * main screen's drawer opener.
 */
fun interface Navigator {
    fun openDrawer()
}
