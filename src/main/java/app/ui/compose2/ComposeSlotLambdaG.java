package app.ui.compose2;

/**
 * Another lambda implementing conditional content slot
 */
public final class ComposeSlotLambdaG implements Cc.p_2 {
    public final DialogBuilder item;
    public final Cc.q_2 onClick;
    public final int changedBits;
    public final int index;

    /**
     * Same shape as ComposeSlotLambdaD, and it forwards to the same ConditionalContent call.
     */
    public ComposeSlotLambdaG(DialogBuilder item, Cc.q_2 onClick, int changedBits, int index) {
        this.item = item;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 is only unboxed.
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        DialogBuilder localItem = this.item;
        // The lowest bit is set, so 6 becomes 7.
        int changedFlag = Id.H_2.t(changedBits | 1);
        Cc.q_2 callback = this.onClick;
        // index is passed as the final argument.
        int flags = this.index;

        DialogComposablesKt.ConditionalContent(localItem, callback, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
