/*
 * Turns a packed sheet size into a position-to-offset map inside a StopsTabState. Collapsed is
 * always placed peekHeight above the layout bottom. Expanded is added only for a positive height
 * that differs from peekHeight.
 */
package app.bottomsheet;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorMapper implements Cc.l_2 {
    public final float peekHeight;
    public final float topOffset;
    public final int layoutHeight;

    public AnchorMapper(float peekHeight, float topOffset, int layoutHeight) {
        this.peekHeight = peekHeight;
        this.topOffset = topOffset;
        this.layoutHeight = layoutHeight;
    }

    @Override
    public final Object invoke(Object arg) {
        // The lower 32 bits of the packed size hold the height.
        float sheetHeight = (int) (((Y1.l_2) arg).a & 0xFFFFFFFFL);
        L7.h_2 anchorsRef = new L7.h_2();
        anchorsRef.f = new LinkedHashMap();
        ((Map) anchorsRef.f).put(SheetPosition.Collapsed, this.layoutHeight - this.peekHeight);

        // Example: layoutHeight 1000, peekHeight 100, topOffset 20 and height 600 give Collapsed
        // 900 and Expanded 420, while a height of 0 or 100 leaves only Collapsed.
        if (sheetHeight > 0.0f && sheetHeight != this.peekHeight) {
            ((Map) anchorsRef.f).put(SheetPosition.Expanded, this.layoutHeight - sheetHeight + this.topOffset);
        }
        return new StopsTabState(((Map) anchorsRef.f));
    }
}
