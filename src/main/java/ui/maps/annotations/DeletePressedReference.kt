/*
 * Callable wrapper whose invocation calls deletePressed on the listener with false.
 */
package ui.maps.annotations

internal class DeletePressedReference(
    private val receiver: EditAnnotationListener,
) : Function0<Unit> {
    override fun invoke() {
        receiver.deletePressed(false)
    }
}
