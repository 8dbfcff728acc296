package app.ui.compose2;

/**
 * Composable lambda for animated split pane layout
 */
public final class ComposeFramedLambda implements Cc.p_2 {
    public final K0.A1_2 state;
    public final p0.f0_2 scrollState;
    public final S0.b_2 start;
    public final S0.b_2 end;
    public final int changedBits;

    /**
     * All five values are captured once, so every invocation renders the same state and
     * scrollState.
     */
    public ComposeFramedLambda(K0.A1_2 state, p0.f0_2 scrollState,
                                         S0.b_2 start, S0.b_2 end, int changedBits) {
        this.state = state;
        this.scrollState = scrollState;
        this.start = start;
        this.end = end;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        S0.b_2 composable = this.start;
        S0.b_2 arg = this.end;
        // Bit 0 is forced on, so changedBits 2 yields 3.
        int changedFlag = Id.H_2.t(changedBits | 1);

        // start is passed before end in the call.
        SplitPaneLayout.AnimatedSplitPane(state, scrollState, composable, arg, composer, changedFlag);

        return oc.E_2.a;
    }
}
