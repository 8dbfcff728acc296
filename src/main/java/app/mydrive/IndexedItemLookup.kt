/*
 * Maps a list index to its stop and returns whatever kind produces for it.
 */
package app.mydrive

import offlinemaps.OfflineMapsLambda
import app.ui.stops.StopDisplay

class IndexedItemLookup(
  private val kind: OfflineMapsLambda,
  private val items: List<StopDisplay>,
) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? {
    return kind(items[p1])
  }
}
