/*
 * It simply reruns the stop layer's loadItems.
 */
package app.maps.layer

suspend fun StopMapLayer.mapTypeUpdateCoroutine() {
    loadItems()
}
