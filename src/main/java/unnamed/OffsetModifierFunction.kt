package unnamed

import geometry.Density
import geometry.IntOffset

class OffsetModifierFunction(private val offset: Int) : (Density) -> IntOffset {
  /**
   * For offset -1, the mask keeps only the low 32 bits: 0x00000000FFFFFFFF.
   */
  override fun invoke(density: Density): IntOffset {
    // x = 0 in the high 32 bits, y = offset in the low 32 bits.
    return IntOffset((0L shl 32) or (offset.toLong() and 0xffffffffL))
  }
}
