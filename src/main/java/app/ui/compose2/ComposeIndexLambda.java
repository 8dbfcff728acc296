package app.ui.compose2;

/**
 * Composable lambda that renders the stops count.
 */
public final class ComposeIndexLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int changedBits;

    /**
     * Both values are captured once and reused on every invocation.
     */
    public ComposeIndexLambda(int index, int changedBits) {
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        int totalCount = this.index;
        // Bit 0 is set, so changedBits 0 gives 1.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        // The composer comes before the flag, as in the lowered StopsCount.
        DisplayComponents.StopsCount(totalCount, composer, changedFlag);

        return kotlin.Unit.INSTANCE;
    }
}
