package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.common.ContentSlot
import app.ui.compose2.ShimmerEffects

class ItemListComposable(val items: ArrayList<Any?>, val contentSlot: ContentSlot) :
  Function4<LazyItemScope, Int, Composer?, Int, Unit> {

  /**
   * Every row draws the same shimmer placeholder. p2 must be a valid index into items.
   */
  override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
    val item = items[p2]
    ShimmerEffects.drawShimmerBox(contentSlot, null, 0f, p3, 8, 6)
  }
}
