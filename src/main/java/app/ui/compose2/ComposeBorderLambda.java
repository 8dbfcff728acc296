/*
 * Captures a modifier, two longs, a j1.d_2 value and a float. On invoke it passes them, with the
 * composer and a flag computed from 1, to ChipComponents.ChipIcon, then returns oc.E_2.a.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a chip icon.
 */
public final class ComposeBorderLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 modifier;
    public final long width;
    public final j1.d_2 shape;
    public final long color;
    public final float strokeWidth;

    public ComposeBorderLambda(androidx.compose.ui.e_2.a_2 modifier, long width, j1.d_2 shape, long color, float strokeWidth, int ignored) {
        this.modifier = modifier;
        this.width = width;
        this.shape = shape;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(1);
        // The three locals take shape, color and strokeWidth in turn, so ChipIcon receives the
        // fields in declaration order after modifier and width.
        j1.d_2 localColor = this.shape;
        long localWidth = this.color;
        float localShape = this.strokeWidth;

        ChipComponents.ChipIcon(modifier, width, localColor, localWidth, localShape, composer, changedFlag);

        return oc.E_2.a;
    }
}
