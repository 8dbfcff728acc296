package app.ui.compose2;

import app.network.ScreenColors;
import app.ui2.ViewStyle;

/**
 * Composable lambda that renders the screen content.
 */
public final class ComposeBindingLambda implements Cc.p_2 {
    public final int id;
    public final Cc.a_2 onClick;
    public final ViewStyle style;
    public final K0.C0_2 shape;
    public final BannerState state;
    public final ScreenColors colors;
    public final boolean enabled;
    public final Cc.q_2 onChange;
    public final S0.b_2 value;

    /**
     * The last argument is not stored. Every other value is captured unchanged.
     */
    public ComposeBindingLambda(int id, Cc.a_2 onClick, ViewStyle style, K0.C0_2 shape,
            BannerState state, ScreenColors colors, boolean enabled, Cc.q_2 onChange,
            S0.b_2 value, int unused) {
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
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // Fixed at 1 regardless of caller bits, since this class keeps none.
        int changedFlag = Id.H_2.t(1);
        S0.b_2 content = this.value;
        boolean localEnabled = this.enabled;
        Cc.q_2 changeHandler = this.onChange;

        // id, onClick, style, shape, state and colors are read straight from the fields, and the
        // call keeps field order.
        ToolbarComposables.ScreenContent(id, onClick, style, shape, state, colors,
            localEnabled, changeHandler, content, composer, changedFlag);

        return oc.E_2.a;
    }
}
