/*
 * Replays a DisplayableRow call. The constructor stores a StopInfo, a count, two booleans, two
 * callbacks and two int bit sets, and invoke passes them with the composer to
 * DisplayComponents.DisplayableRow.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a displayable row.
 */
public final class ComposeConfigLambdaB implements kotlin.jvm.functions.Function2 {
    public final StopInfo config;
    public final int count;
    public final int changedBits;

    public final boolean enabledFlag;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int mask;
    public final boolean animated;
    public final boolean dismissible;

    /**
     * The constructor takes its arguments in a different order from the field declarations.
     * DisplayableRow receives them in the constructor's order, with the composer and the computed
     * flag inserted before mask.
     */
    public ComposeConfigLambdaB(StopInfo config, int count, boolean animated, boolean dismissible, kotlin.jvm.functions.Function1 onChange,
            boolean enabledFlag, kotlin.jvm.functions.Function0 onClick, int changedBits, int mask) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        // The lowest bit is set on the captured bits before updateChangedFlags: changedBits 6
        // gives 7, and a value that already has that bit, such as 7, stays the same.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        kotlin.jvm.functions.Function0 callback = this.onClick;

        DisplayComponents.DisplayableRow(config, count, animated, dismissible, onChange,
            enabledFlag, callback, composer, changedFlag, mask);

        return kotlin.Unit.INSTANCE;
    }
}
