/*
 * Captures a weight and two int bit sets, and forwards them to ComposeExtKt.spacerWithWeight on
 * invoke.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a weighted spacer.
 */
public final class ComposeLengthLambda implements Cc.p_2 {
    public final float weight;
    public final int changedBits;
    public final int index;

    /**
     * The first int argument is changedBits and the third is index. index reaches spacerWithWeight
     * as its last argument, unconverted.
     */
    public ComposeLengthLambda(int changedBits, float weight, int index) {
        this.weight = weight;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(changedBits | 1);
        int totalSize = this.index;

        ComposeExtKt.spacerWithWeight(weight, composer, changedFlag, totalSize);

        return oc.E_2.a;
    }
}
