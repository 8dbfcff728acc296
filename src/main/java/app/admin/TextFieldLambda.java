/*
 * Stores the nine inputs SettingsEditor takes besides the Composer, plus one int. When invoked
 * with a Composer, it calls ManagerContent.SettingsEditor with them in constructor order. The
 * Integer argument is unboxed and has no further use. SettingsEditor receives a single flag int
 * and no separate defaults value.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import providers.ComposerKeysProvider;

public final class TextFieldLambda implements Function2 {
    public final ManagerSettingsState flags;
    public final ComposerKeysProvider textStyle;
    public final K0.C0_2 focusState;
    public final Function2 onChange;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function2 content;
    public final int changedFlags;

    /**
     * Four Function0 values and two Function2 values are captured, and each is handed over without
     * being called here.
     */
    public TextFieldLambda(ManagerSettingsState flags, ComposerKeysProvider textStyle, K0.C0_2 focusState, Function2 onChange, Function0 onStart, Function0 onEnd, Function0 onCancel, Function0 onDone, Function2 content, int changedFlags) {
        this.flags = flags;
        this.textStyle = textStyle;
        this.focusState = focusState;
        this.onChange = onChange;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The ManagerSettingsState kept in the field named flags fills SettingsEditor's first
        // slot.
        ManagerSettingsState modifier = this.flags;
        // Bit 0 of changedFlags is set before Id.H_2.t, so 0 becomes 1 and 2 becomes 3. The result
        // is the only int SettingsEditor receives.
        int changed = Id.H_2.t(this.changedFlags | 1);
        Function2 onChange = this.onChange;
        Function0 onStart = this.onStart;
        Function0 onEnd = this.onEnd;
        Function0 onCancel = this.onCancel;
        Function0 onDone = this.onDone;
        Function2 content = this.content;
        ManagerContent.SettingsEditor(modifier, this.textStyle, this.focusState, onChange, onStart, onEnd, onCancel, onDone, content, composer, changed);
        return Unit.INSTANCE;
    }
}
