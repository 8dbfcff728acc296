/*
 * Captures seven values and, on invoke, forwards them to B1.f_2.b with the composer and a computed
 * flag, then returns oc.E_2.a.
 */
package app.ui.compose2;

/**
 * Composable lambda that forwards its captured arguments to a composable.
 */
public final class ComposeSizedLambda implements Cc.p_2 {
    /**
     * A boxed Integer, so it can be null, and it reaches B1.f_2.b unchanged as the first argument.
     */
    public final Integer width;
    public final j1.d_2 style;
    public final long duration;
    public final S0.b_2 color;
    public final Cc.a_2 onClick;
    public final int changedBits;
    public final int index;

    public ComposeSizedLambda(Integer width, j1.d_2 style, long duration, S0.b_2 color,
            Cc.a_2 onClick, int changedBits, int index) {
        this.width = width;
        this.style = style;
        this.duration = duration;
        this.color = color;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        j1.d_2 localStyle = this.style;
        long localDuration = this.duration;
        S0.b_2 localColor = this.color;
        // For example, changedBits 8 gives 9 before Id.H_2.t, while index is passed raw as the
        // last argument.
        int changedFlag = Id.H_2.t(changedBits | 1);
        Cc.a_2 callback = this.onClick;
        int totalSize = this.index;

        B1.f_2.b(width, localStyle, localDuration, localColor, callback, composer, changedFlag, totalSize);

        return oc.E_2.a;
    }
}
