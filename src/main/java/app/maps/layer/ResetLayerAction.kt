/*
 * Clears the stop layer's markers and marks it as not updating.
 */
package app.maps.layer

class ResetLayerAction(private val layer: StopMapLayer) {
    suspend operator fun invoke() {
        layer.itemsState.emit(listOf())
        layer.updatingState.emit(false)
    }
}
