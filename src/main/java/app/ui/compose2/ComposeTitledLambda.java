/*
 * Captures a title, an owner and a PreferencesActionLambda, and on invoke passes them with the
 * composer to ProviderKind.bindViewModel.
 */
package app.ui.compose2;

import app.diagnostics.ProviderKind;
import timecard.PreferencesActionLambda;

/**
 * Composable lambda that binds a view model for a titled screen.
 */
public final class ComposeTitledLambda implements Cc.p_2 {
    public final String title;
    public final androidx.lifecycle.t_2 owner;
    public final PreferencesActionLambda onBack;
    public final int changedBits;

    public ComposeTitledLambda(String title, androidx.lifecycle.t_2 owner,
            PreferencesActionLambda onBack, int unused, int changedBits) {
        this.title = title;
        this.owner = owner;
        this.onBack = onBack;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        String localTitle = this.title;
        // The flag is computed from the constant 7. changedBits is passed separately, unchanged,
        // as the last argument.
        int changedFlag = Id.H_2.t(7);
        // onBack is forwarded here, not called.
        PreferencesActionLambda callback = this.onBack;
        int flags = this.changedBits;

        ProviderKind.bindViewModel(localTitle, owner, callback, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
