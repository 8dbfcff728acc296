/*
 * Holds a DrawerInfoState, a DatabaseAdapter, a ModifierHelpers, a ComposerKeysProvider, a
 * MenuState and two Function0 values. On invocation it calls AdminComposeKt.AdminDrawer with them
 * and the received Composer. The boxed Integer is unboxed and discarded, and neither Function0 is
 * called here.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.drawer2.DrawerInfoState;
import helpers.ModifierHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.admin.MenuState;
import providers.ComposerKeysProvider;
import transit.DatabaseAdapter;

public final class SelectionHandleLambda implements Function2 {
    public final DrawerInfoState flags;
    public final DatabaseAdapter preferences;
    public final ModifierHelpers scope;
    public final ComposerKeysProvider colors;
    public final MenuState callbacks;
    public final Function0 state;
    public final Function0 onSave;

    /**
     * The trailing changed parameter is not stored, so its value never reaches AdminDrawer.
     */
    public SelectionHandleLambda(DrawerInfoState flags, DatabaseAdapter preferences, ModifierHelpers scope, ComposerKeysProvider colors, MenuState callbacks, Function0 state, Function0 onSave, int changed) {
        this.flags = flags;
        this.preferences = preferences;
        this.scope = scope;
        this.colors = colors;
        this.callbacks = callbacks;
        this.state = state;
        this.onSave = onSave;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed 65 goes to Id.H_2.t instead of any captured value. The flag argument is
        // therefore the same on every call, whatever int the constructor received.
        int changed = Id.H_2.t(65);
        DrawerInfoState hostMenuState = this.flags;
        DatabaseAdapter settings = this.preferences;
        Function0 state = this.state;
        Function0 onSave = this.onSave;
        // The scope, colors and callbacks values are passed straight from the fields, in the order
        // the constructor took them.
        AdminComposeKt.AdminDrawer(hostMenuState, settings, this.scope, this.colors, this.callbacks, state, onSave, composer, changed);
        return Unit.INSTANCE;
    }
}
