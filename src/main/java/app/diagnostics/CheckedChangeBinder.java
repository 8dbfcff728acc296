/*
 * Wraps a CompoundButton's checked-change listener with a logger. attachListener puts a
 * CheckedChangeLogger into the view through FieldInjector.replaceFieldValue and keeps the object
 * that call returns as the logger's delegate. Each checked change is then formatted into one line,
 * passed to log, and forwarded to the delegate if there is one.
 */
package app.diagnostics;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeBinder extends ViewListenerBinder {

    /**
     * Logs checked changes of a {@link CompoundButton} and passes them on to the original listener.
     */
    public final class CheckedChangeLogger implements CompoundButton.OnCheckedChangeListener {

        /**
         * Null until attachListener sets it, and null again if the view had no listener before.
         */
        public CompoundButton.OnCheckedChangeListener delegate;

        @Override
        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

            final StringBuilder ret = new StringBuilder();

            // For example, a CheckBox with id 12 and text Accept being checked gives:
            // OnCheckedChanged in CompoundButton (CheckBox) with { id: 12, checked: true - Accept
            // }.
            ret.append("OnCheckedChanged in CompoundButton (").append(button.getClass().getSimpleName()).append(") with { ");
            ret.append("id: ").append(button.getId()).append(", ");
            ret.append("checked: ").append(isChecked).append(" - ").append(button.getText());
            ret.append(" }");

            log(ret.toString());

            // When there was no earlier listener, the change is only logged.
            if (delegate != null) {
                delegate.onCheckedChanged(button, isChecked);
            }
        }
    }

    @Override
    public final <T extends View> void attachListener(T view) {

        Class<CompoundButton.OnCheckedChangeListener> listenerClass = CompoundButton.OnCheckedChangeListener.class;

        CheckedChangeLogger checkedChangeLogger = new CheckedChangeLogger();

        final Object listener =
                FieldInjector.replaceFieldValue(view, listenerClass, checkedChangeLogger);

        // The cast throws ClassCastException if the returned object is not a listener.
        checkedChangeLogger.delegate = (CompoundButton.OnCheckedChangeListener) listener;
    }

    public CheckedChangeBinder(LogController config, boolean appContextHasEventListener, boolean isHybridSdk) {
        super(config, appContextHasEventListener, isHybridSdk);
    }
}
