package app.navigation.ui

/**
 * Navigation settings chosen by the driver.
 */
 data class NavDriverSettings(
    val isVoiceAssistMuted: Boolean = false,
    val useOfflineMapsIfNeeded: Boolean = false,
    val deliverAndGoEnabled: Boolean = true,
    val podEnabled: Boolean = true

)
