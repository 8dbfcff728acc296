/*
 * Maps an integer index to a PendingEvent. An entry in the optional map's overrides wins,
 * otherwise the array element at that index is used, and an index outside the array yields
 * PendingEvent.NONE.
 */
package app.lookup2;

public final class IndexedItemLookup implements Cc.l_2 {
    public final AnnotationsViewModel overrideMap;
    public final PendingEvent[] fallbackItems;

    public IndexedItemLookup(AnnotationsViewModel map, PendingEvent[] items) {
        this.overrideMap = map;
        this.fallbackItems = items;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = ((Number) arg).intValue();
        // An override takes precedence over the fallback array.
        if (this.overrideMap != null) {
            PendingEvent override = (PendingEvent) this.overrideMap.overrides.get(index);
            if (override != null) {
                return override;
            }
        }
        // Example: with three items and no override, index 2 returns items[2], while -1 or 3
        // return NONE.
        if (index >= 0 && index < this.fallbackItems.length) {
            return this.fallbackItems[index];
        }
        return PendingEvent.NONE;
    }
}
