/*
 * Captures a modifier, a title and four long values. On invoke it forwards them, with the composer
 * and a flag computed from 1, to ChipComponents.StopChipWithPadding, then returns oc.E_2.a.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a stop chip with padding.
 */
public final class ComposeColorLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 modifier;
    public final String title;
    public final long titleColor;
    public final long subtitleColor;
    public final long backgroundColor;
    public final long contentColor;

    public ComposeColorLambda(androidx.compose.ui.e_2.a_2 modifier, String title,
            long titleColor, long subtitleColor, long backgroundColor, long contentColor, int ignored) {
        this.modifier = modifier;
        this.title = title;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The Integer argument is unboxed only, which checks it for null and type; its value is
        // not used.
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(1);
        // Only backgroundColor and contentColor are copied to locals, but all six captured values
        // still reach StopChipWithPadding in declaration order.
        long localBackground = this.backgroundColor;
        long localContentColor = this.contentColor;

        ChipComponents.StopChipWithPadding(modifier, title, titleColor, subtitleColor, localBackground, localContentColor, composer, changedFlag);

        return oc.E_2.a;
    }
}
