/*
 * It sets items before emitting true, so observers of updatingState see the new list.
 */
package app.maps.layer

suspend fun <T, R> MapLayerInterface<T, R>.updateList(newItems: List<T>) {
    items = newItems
    updatingState.emit(true)
}
