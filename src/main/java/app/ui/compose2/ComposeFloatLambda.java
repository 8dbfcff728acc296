/*
 * Captures a width and a color and forwards them to StatusComposables.ProgressBar on invoke.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a progress bar.
 */
public final class ComposeFloatLambda implements Cc.p_2 {
    public final float width;
    public final long color;

    public ComposeFloatLambda(float width, int ignored, long color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(1);
        // ProgressBar takes the flag second and the composer last, unlike most calls in these
        // classes.
        StatusComposables.ProgressBar(width, changedFlag, color, composer);

        return oc.E_2.a;
    }
}
