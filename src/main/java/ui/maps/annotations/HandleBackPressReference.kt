package ui.maps.annotations

/**
 * A no-argument callback for the edit sheet's back arrow: the listener's handleBackPress with
 * false, so unsaved changes ask first.
 */
internal class HandleBackPressReference(
    private val receiver: EditAnnotationListener,
) : Function0<Unit> {
    override fun invoke() {
        receiver.handleBackPress(false)
    }
}
