/*
 * Captures an offset, a long, a g1.g_2 brush and changed bits, and on invoke passes them with the
 * composer to StopItemKt.SelectedStopMarker.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a selected stop marker.
 */
public final class ComposeOffsetLambda implements Cc.p_2 {
    public final float offset;
    public final long size;
    public final g1.g_2 brush;
    public final int changedBits;

    public ComposeOffsetLambda(float offset, long size, g1.g_2 brush, int changedBits) {
        this.offset = offset;
        this.size = size;
        this.brush = brush;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // changedBits 2 becomes 3 here before Id.H_2.t, and the result is the only flag
        // SelectedStopMarker receives.
        int changedFlag = Id.H_2.t(changedBits | 1);
        long localColor = this.size;
        g1.g_2 localBrush = this.brush;

        StopItemKt.SelectedStopMarker(offset, localColor, localBrush, composer, changedFlag);

        return oc.E_2.a;
    }
}
