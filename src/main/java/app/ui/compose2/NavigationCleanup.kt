package app.ui.compose2

import sdk.pendo.io.Pendo

class NavigationCleanup : Y2.i {
    override fun a() {
        // Passing null clears the navigation controller registered with Pendo.
        Pendo.setComposeNavigationController(null)
    }
}
