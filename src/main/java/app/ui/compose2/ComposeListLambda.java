package app.ui.compose2;

import java.util.List;

/**
 * Composable lambda that renders sectioned items.
 */
public final class ComposeListLambda implements Cc.p_2 {
    public final List items;
    public final int columns;
    public final K0.r0_2 state;
    /**
     * Kept boxed and forwarded without unboxing, so this class does not reject a null.
     */
    public final Integer selected;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Same fields as ComposeListLambdaB, and both make the same SectionedItems call.
     */
    public ComposeListLambda(List items, int columns, K0.r0_2 state,
            Integer selected, int changedBits, int changedBits2) {
        this.items = items;
        this.columns = columns;
        this.state = state;
        this.selected = selected;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        List localItems = this.items;
        // Only changedBits gains bit 0, so 8 becomes 9. changedBits2 goes through unchanged.
        int changedFlag = Id.H_2.t(changedBits | 1);
        Integer callback = this.selected;
        int flags = this.changedBits2;

        ItemListKt.SectionedItems(localItems, columns, callback, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
