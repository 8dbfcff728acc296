/*
 * Compose applier that keeps the map's child nodes in a flat list rooted at a no-op listener. When
 * nodes are removed, each node's onEvent runs first so it takes its map object off the scene. Only
 * after that are the nodes dropped from the list.
 */
package app.map3

import androidx.compose.runtime.AbstractApplier
import com.here.sdk.mapview.MapView

class MapNodeApplier(
    val mapView: MapView,
) : AbstractApplier<MapEventListener>(NoOpEventListener) {
    val nodes = mutableListOf<MapEventListener>()

    // nodes are only inserted bottom-up
    override fun insertTopDown(index: Int, instance: MapEventListener) {
    }

    override fun insertBottomUp(index: Int, instance: MapEventListener) {
        // Insertion happens here only, at the position Compose gives.
        nodes.add(index, instance)
    }

    override fun remove(index: Int, count: Int) {
        // take each removed node off the map before dropping it
        repeat(count) { i ->
            nodes[index + i].onEvent()
        }
        if (count == 1) {
            nodes.removeAt(index)
        } else {
            // This clears the range from index to index + count, exclusive at the end.
            nodes.subList(index, count + index).clear()
        }
    }

    override fun move(from: Int, to: Int, count: Int) {
        // AbstractApplier's MutableList.move keeps the list order in step with the composition.
        nodes.move(from, to, count)
    }

    override fun onClear() {
        nodes.clear()
    }
}
