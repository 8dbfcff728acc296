/*
 * Captures checked and enabled flags and a toggle callback. On invoke it passes them to
 * DisplayComponents.ConditionalActionButton with the composer and a computed flag.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a conditional action button.
 */
public final class ComposeToggleLambda implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final int changedBits;

    public ComposeToggleLambda(boolean checked, boolean enabled, kotlin.jvm.functions.Function0 onToggle, int changedBits) {
        this.checked = checked;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        // For example, changedBits 2 becomes 3 before updateChangedFlags.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        boolean localEnabled = this.enabled;
        // The callback is handed over, not run; whether it runs is up to ConditionalActionButton.
        kotlin.jvm.functions.Function0 callback = this.onToggle;

        DisplayComponents.ConditionalActionButton(checked, localEnabled, callback, composer, changedFlag);

        return kotlin.Unit.INSTANCE;
    }
}
