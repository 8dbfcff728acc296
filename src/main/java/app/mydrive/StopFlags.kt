/*
 * Immutable display flags for stops, built either from explicit booleans or from a bit mask;
 * visible is always true, and the mask constructor always leaves compact false.
 */
package app.mydrive

abstract class StopFlags(
    showHeader: Boolean,
    collapsible: Boolean,
    compact: Boolean,
) {
    @JvmField
    val visible: Boolean = true

    @JvmField
    val showHeader: Boolean = showHeader

    @JvmField
    val collapsible: Boolean = collapsible

    @JvmField
    val compact: Boolean = compact

    // Bit 2 of the mask turns showHeader off, bit 4 turns collapsible off.
    constructor(mask: Int) : this((mask and 2) == 0, (mask and 4) == 0, false)

    class StopFlagsAll(
        showHeader: Boolean,
        collapsible: Boolean,
        compact: Boolean,
    ) : StopFlags(showHeader, collapsible, compact) {

        companion object {
            @JvmField
            val ALL_ON: StopFlagsAll = StopFlagsAll(true, true, true)
        }
    }

    class StopFlagsDefault(mask: Int) : StopFlags(mask) {

        companion object {
            /**
             * Mask 12 has bit 4 set but not bit 2, giving showHeader true and collapsible false.
             */
            @JvmField
            val DEFAULT: StopFlagsDefault = StopFlagsDefault(12)
        }
    }

    class StopFlagsCompact(mask: Int) : StopFlags(mask) {

        companion object {
            /**
             * Mask 10 has bit 2 set but not bit 4, giving showHeader false and collapsible true.
             */
            @JvmField
            val COMPACT: StopFlagsCompact = StopFlagsCompact(10)
        }
    }
}
