/*
 * Holds the same six kinds of values as ComposeListLambda and makes the same
 * ItemListKt.SectionedItems call on invoke. It passes the list, the column count, the selection,
 * the composer and two flags.
 */
package app.ui.compose2;

import java.util.List;

/**
 * Composable lambda that renders sectioned items.
 */
public final class ComposeListLambdaB implements kotlin.jvm.functions.Function2 {
    public final List items;
    /**
     * Not checked here, so zero or a negative count goes straight to SectionedItems.
     */
    public final int columns;
    public final androidx.compose.runtime.MutableState state;
    /**
     * A boxed Integer that may be null and is forwarded as is in the third position.
     */
    public final Integer selected;
    public final int changedBits;
    public final int changedBits2;

    public ComposeListLambdaB(List items, int columns, androidx.compose.runtime.MutableState state,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        List localItems = this.items;
        // Only changedBits is adjusted: 2 becomes 3 before updateChangedFlags. changedBits2 goes
        // on unchanged as the last argument.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Integer callback = this.selected;
        int flags = this.changedBits2;

        ItemListKt.SectionedItems(localItems, columns, callback, composer, changedFlag, flags);

        return kotlin.Unit.INSTANCE;
    }
}
