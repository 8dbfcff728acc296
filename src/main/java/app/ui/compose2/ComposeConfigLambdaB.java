package app.ui.compose2;

/**
 * Composable lambda that renders a displayable row.
 */
public final class ComposeConfigLambdaB implements Cc.p_2 {
    public final StopInfo config;
    public final int count;
    public final int changedBits;

    public final boolean enabledFlag;
    public final Cc.a_2 onClick;
    public final Cc.l_2 onChange;
    public final int mask;
    public final boolean animated;
    public final boolean dismissible;

    /**
     * Argument order differs from field order: animated comes third, and changedBits and mask are
     * the last two.
     */
    public ComposeConfigLambdaB(StopInfo config, int count, boolean animated, boolean dismissible, Cc.l_2 onChange,
            boolean enabledFlag, Cc.a_2 onClick, int changedBits, int mask) {
        this.config = config;
        this.count = count;
        this.changedBits = changedBits;
this.enabledFlag = enabledFlag;
        this.onClick = onClick;
        this.onChange = onChange;
        this.mask = mask;
        this.animated = animated;
        this.dismissible = dismissible;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // The lowest bit is forced on, so changedBits 4 becomes 5 while 5 stays 5.
        int changedFlag = Id.H_2.t(changedBits | 1);
        Cc.a_2 callback = this.onClick;

        // mask is passed unchanged as the last argument.
        DisplayComponents.DisplayableRow(config, count, animated, dismissible, onChange,
            enabledFlag, callback, composer, changedFlag, mask);

        return oc.E_2.a;
    }
}
