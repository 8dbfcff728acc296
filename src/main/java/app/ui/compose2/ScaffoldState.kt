package app.ui.compose2

/** How a screen's status bar is drawn: full screen (no app bar) and whether it may use light icons. */
data class ScaffoldState(
    val isFullScreen: Boolean,
    val useLightStatusBar: Boolean
)
