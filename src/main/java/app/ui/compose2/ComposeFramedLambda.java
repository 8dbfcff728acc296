/*
 * Replays an AnimatedSplitPane call. It stores a State, padding values, two three-argument content
 * functions and changed bits. invoke passes these to SplitPaneLayoutKt.AnimatedSplitPane with the
 * composer and a computed flag.
 */
package app.ui.compose2;

/**
 * Composable lambda for animated split pane layout
 */
public final class ComposeFramedLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.State state;
    /**
     * Holds PaddingValues and is passed as AnimatedSplitPane's second argument.
     */
    public final androidx.compose.foundation.layout.PaddingValues scrollState;
    public final kotlin.jvm.functions.Function3 start;
    public final kotlin.jvm.functions.Function3 end;
    public final int changedBits;

    public ComposeFramedLambda(androidx.compose.runtime.State state, androidx.compose.foundation.layout.PaddingValues scrollState,
                                         kotlin.jvm.functions.Function3 start, kotlin.jvm.functions.Function3 end, int changedBits) {
        this.state = state;
        this.scrollState = scrollState;
        this.start = start;
        this.end = end;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        // start is passed before end, as the third and fourth arguments.
        kotlin.jvm.functions.Function3 composable = this.start;
        kotlin.jvm.functions.Function3 arg = this.end;
        // For example, changedBits 0 becomes 1 before updateChangedFlags.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        SplitPaneLayoutKt.AnimatedSplitPane(state, scrollState, composable, arg, composer, changedFlag);

        return kotlin.Unit.INSTANCE;
    }
}
