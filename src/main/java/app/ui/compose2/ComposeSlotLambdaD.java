/*
 * Captures a DialogBuilder and a three-argument function. On invoke it forwards them to
 * DialogComposablesKt.ConditionalContent with the composer, a flag derived from changedBits and
 * the raw index.
 */
package app.ui.compose2;

/**
 * Lambda implementing conditional content slot
 */
public final class ComposeSlotLambdaD implements kotlin.jvm.functions.Function2 {
    public final DialogBuilder item;
    /**
     * Forwarded as ConditionalContent's second argument; this class never calls it itself.
     */
    public final kotlin.jvm.functions.Function3 onClick;
    public final int changedBits;
    public final int index;

    public ComposeSlotLambdaD(DialogBuilder item, kotlin.jvm.functions.Function3 onClick, int changedBits, int index) {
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
        // changedBits 0 yields 1 before updateChangedFlags, so the lowest bit is set on every
        // call.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        kotlin.jvm.functions.Function3 callback = this.onClick;
        int flags = this.index;

        DialogComposablesKt.ConditionalContent(localItem, callback, composer, changedFlag, flags);

        return kotlin.Unit.INSTANCE;
    }
}
