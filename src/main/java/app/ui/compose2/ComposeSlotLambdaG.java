/*
 * Captures a DialogBuilder and a three-argument function. Its invoke follows ComposeSlotLambdaD
 * step for step and ends in the same DialogComposablesKt.ConditionalContent call.
 */
package app.ui.compose2;

/**
 * Another lambda implementing conditional content slot
 */
public final class ComposeSlotLambdaG implements kotlin.jvm.functions.Function2 {
    public final DialogBuilder item;
    public final kotlin.jvm.functions.Function3 onClick;
    /**
     * Holds the bits that are adjusted into the flag, while index is passed after the flag
     * unchanged.
     */
    public final int changedBits;
    public final int index;

    public ComposeSlotLambdaG(DialogBuilder item, kotlin.jvm.functions.Function3 onClick, int changedBits, int index) {
        this.item = item;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        DialogBuilder localItem = this.item;
        // For example, changedBits 4 becomes 5 before updateChangedFlags, and an odd value passes
        // through unchanged.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        kotlin.jvm.functions.Function3 callback = this.onClick;
        int flags = this.index;

        DialogComposablesKt.ConditionalContent(localItem, callback, composer, changedFlag, flags);

        return kotlin.Unit.INSTANCE;
    }
}
