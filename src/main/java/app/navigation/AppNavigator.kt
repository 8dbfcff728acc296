package app.navigation

/** What a screen's navigation button does when the screen is not in a sub-mode (ManifestScreen). */
fun interface AppNavigator {
    fun navigateBack()
}
