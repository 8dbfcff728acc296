/*
 * Serves two call shapes in one class, chosen by flags. invoke sends either a String to
 * AsyncImageSupport.showStatusMessage or a SettingsClickAction to
 * DisplayComponents.OptionalIconButton, each together with the enabled flag and the composer.
 */
package app.ui.compose2;

import app.admin.SettingsClickAction;
import image.async.AsyncImageSupport;

/**
 * Lambda class for conditional content selection
 */
public final class ComposeSwitchLambdaA implements Cc.p_2 {
    /**
     * 0 picks the status-message branch, and every other value takes the icon-button branch.
     */
    public final int flags;
    public final Object content;
    public final boolean enabled;

    public ComposeSwitchLambdaA(int ignored, int flags, Object content, boolean enabled) {
        this.flags = flags;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        switch (flags) {
            case 0: {
                // When flags is 0, content must be a String or null, or the cast throws
                // ClassCastException.
                String title = (String) content;
                int changedFlag = Id.H_2.t(1);
                AsyncImageSupport.showStatusMessage(changedFlag, composer, title, enabled);
                break;
            }
            default: {
                // On this branch content must be a SettingsClickAction or null for the cast to
                // pass.
                SettingsClickAction iconRes = (SettingsClickAction) content;
                int changedFlag = Id.H_2.t(1);
                DisplayComponents.OptionalIconButton(enabled, iconRes, composer, changedFlag);
                break;
            }
        }

        return oc.E_2.a;
    }
}
