package app.ui.compose2;

/**
 * Lambda implementing conditional content slot
 */
public final class ComposeSlotLambdaD implements Cc.p_2 {
    public final DialogBuilder item;
    public final Cc.q_2 onClick;
    public final int changedBits;
    public final int index;

    /**
     * Same shape as ComposeSlotLambdaG. Both forward item, onClick and index to
     * ConditionalContent.
     */
    public ComposeSlotLambdaD(DialogBuilder item, Cc.q_2 onClick, int changedBits, int index) {
        this.item = item;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        DialogBuilder localItem = this.item;
        // changedBits | 1, so 0 becomes 1.
        int changedFlag = Id.H_2.t(changedBits | 1);
        Cc.q_2 callback = this.onClick;
        // index is passed as the final int argument.
        int flags = this.index;

        DialogComposablesKt.ConditionalContent(localItem, callback, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
