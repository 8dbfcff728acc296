/*
 * Captures one float and passes it with the composer to ComposeExtKt.spacerWeight on invoke.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a weighted spacer.
 */
public final class ComposeSizeLambda implements Cc.p_2 {
    public final float size;

    public ComposeSizeLambda(float size, int ignored) {
        this.size = size;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // The flag is computed from the constant 7, and no captured bits take part.
        int changedFlag = Id.H_2.t(7);
        ComposeExtKt.spacerWeight(size, composer, changedFlag);

        return oc.E_2.a;
    }
}
