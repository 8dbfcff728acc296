/*
 * Applies an edit result to the map: clears the camera controller, hides stops, removes the
 * original marker and adds any updated one.
 */
package ui.maps.annotations

internal class EditAnnotationEffectsCollector(
    private val mapEditor: MapScreen,
) {
    suspend fun collect(info: EditAnnotationInfo?) {
        // A null info does nothing.
        info ?: return

        with(mapEditor) {
            cameraController.clear()

            stopsRepository.apply {
                visible = false

                removeMarker(info.original)
                info.updated?.let { newMarker ->
                    addMarker(newMarker)
                }
            }
        }

    }
}
