/*
 * Holds the nine values a screen-content call needs and replays them as a two-argument Kotlin
 * function. invoke takes a composer and an Integer, computes a changed flag, and passes the
 * fields, the composer and the flag to ToolbarComposables.INSTANCE.ScreenContent. The fields are
 * final and set once in the constructor, so each invoke passes the same captured values.
 */
package app.ui.compose2;

import app.network.ConnectionState;
import androidx.compose.material.SnackbarHostState;

/**
 * Composable lambda that renders the screen content.
 */
public final class ComposeBindingLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final kotlin.jvm.functions.Function0 onClick;
    public final SnackbarHostState style;
    public final androidx.compose.runtime.MutableState shape;
    public final BannerState state;
    public final ConnectionState colors;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function3 onChange;
    public final kotlin.jvm.functions.Function3 value;

    public ComposeBindingLambda(int id, kotlin.jvm.functions.Function0 onClick, SnackbarHostState style, androidx.compose.runtime.MutableState shape,
            BannerState state, ConnectionState colors, boolean enabled, kotlin.jvm.functions.Function3 onChange,
            kotlin.jvm.functions.Function3 value, int unused) {
        this.id = id;
        this.onClick = onClick;
        this.style = style;
        this.shape = shape;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer throws ClassCastException. The Integer second
        // argument is unboxed and then dropped, so a null there throws NullPointerException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        // The flag here always comes from the constant 1, never from a field, so it is the same on
        // every call.
        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        kotlin.jvm.functions.Function3 content = this.value;
        boolean localEnabled = this.enabled;
        kotlin.jvm.functions.Function3 changeHandler = this.onChange;

        ToolbarComposables.INSTANCE.ScreenContent(id, onClick, style, shape, state, colors,
            localEnabled, changeHandler, content, composer, changedFlag);

        return kotlin.Unit.INSTANCE;
    }
}
