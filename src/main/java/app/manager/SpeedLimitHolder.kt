package app.manager

import java.util.concurrent.atomic.AtomicLong

/**
 * A double kept as its raw bits in an AtomicLong, so a new value is set in one atomic write.
 */
class SpeedLimitHolder {
    var bits = AtomicLong(0.0.toRawBits())

    fun getAtomicDouble(): Double = Double.fromBits(bits.get())

    override fun toString(): String = getAtomicDouble().toString()
}
