/*
 * Captures a visibility flag and a SettingsClickAction, and passes them to
 * DisplayComponents.OptionalIconButton with the composer and a flag computed from 1.
 */
package app.ui.compose2;

import app.admin.SettingsClickAction;

/**
 * Composable lambda that renders an optional icon button.
 */
public final class ComposeFlagLambdaA implements Cc.p_2 {
    public final boolean visible;
    public final SettingsClickAction state;

    public ComposeFlagLambdaA(boolean visible, SettingsClickAction state, int ignored) {
        this.visible = visible;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Wrong argument types, or a null Integer, throw before OptionalIconButton is reached.
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        SettingsClickAction localState = this.state;

        int changedFlag = Id.H_2.t(1);
        DisplayComponents.OptionalIconButton(visible, localState, composer, changedFlag);

        return oc.E_2.a;
    }
}
