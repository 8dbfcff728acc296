/*
 * A zero-argument callback whose id chooses the action taken on the captured
 * TransitManagerActivity.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.admin.Refreshable;
import transit.TransitManagerActivity;

public final class EditStopCallback implements Function0 {
    public final int id;
    public final TransitManagerActivity activity;

    public EditStopCallback(TransitManagerActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // An id of 0 calls close on the activity. Any other id, negative ones included, calls
        // Refreshable.navigate with the activity and the string editStop. Both paths return Unit.
        switch (this.id) {
            case 0:
                this.activity.close();
                return Unit.INSTANCE;
            default:
                Refreshable.navigate(this.activity, "editStop");
                return Unit.INSTANCE;
        }
    }
}
