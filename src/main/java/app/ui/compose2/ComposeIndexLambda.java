package app.ui.compose2;

/**
 * Composable lambda that renders the stops count.
 */
public final class ComposeIndexLambda implements Cc.p_2 {
    public final int index;
    public final int changedBits;

    /**
     * Both values are captured once and reused on every invocation.
     */
    public ComposeIndexLambda(int index, int changedBits) {
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int totalCount = this.index;
        // Bit 0 is set, so changedBits 0 gives 1.
        int changedFlag = Id.H_2.t(changedBits | 1);

        // The flag comes before the composer here, unlike most calls in this package.
        DisplayComponents.StopsCount(totalCount, changedFlag, composer);

        return oc.E_2.a;
    }
}
