/*
 * Hooks SeekBar callbacks for action logging: attachListener installs a SeekBarListener through
 * FieldInjector.injectListener and keeps the listener it returns as the delegate. Progress changes
 * are logged via logAction and then forwarded. Touch start and stop are only forwarded, and each
 * forward is guarded by a null check on the delegate.
 */
package app.diagnostics;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarTracker extends CheckedChangeBase {
    public SeekBarTracker(BugfenderSdk sdk, boolean captureText, boolean captureTouch) {
        super(sdk, captureText, captureTouch);
    }

    @Override
    public final <T extends View> void attachListener(T seekBar) {
        final SeekBarListener listener = new SeekBarListener();
        listener.delegate = FieldInjector.injectListener(seekBar, SeekBar.OnSeekBarChangeListener.class, listener);
    }

    public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public SeekBar.OnSeekBarChangeListener delegate;

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // E.g. view id 7 at progress 42 logs OnProgressChanged in SeekBar with { id: 7,
            // progress: 42 }, before the delegate runs.
            String message = "OnProgressChanged in SeekBar with { id: " + seekBar.getId() + ", progress: " + progress + " }";
            SeekBarTracker.this.logAction(message);
            if (this.delegate != null) {
                this.delegate.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            if (this.delegate != null) {
                this.delegate.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            if (this.delegate != null) {
                this.delegate.onStopTrackingTouch(seekBar);
            }
        }
    }
}
