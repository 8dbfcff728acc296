/*
 * Bundles four jobs into one Runnable, chosen by kind: scanning an activity's content view,
 * passing an operation to its queue, running a task with failure reporting, and removing a
 * subscriber. The runtime types of target and argument depend on kind, so a mismatched pair fails
 * with ClassCastException when run.
 */
package app.diagnostics;

import android.app.Activity;
import android.view.View;

import app.concurrent.SafeExecutor;
import app.events.Subscriber;
import app.ops.Operation;
import app.ops.OperationQueue;
import app.registry.SubscriberRegistry;
import app.views.ScanResultTask;

import java.util.HashSet;
import java.util.List;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 are explicit; every other value, negative ones included, removes a
        // subscriber.
        switch (kind) {
            case 0:
                scanContent(); break;
            case 1:
                processOperation(); break;
            case 2:
                runGuarded(); break;
            default:
                removeSubscriber(); break;
        }
    }

    private void processOperation() {
        Operation op = (Operation) argument;
        OperationQueue queue = (OperationQueue) target;
        queue.process(op);
    }

    private void removeSubscriber() {
        SubscriberRegistry.Sets sets = ((SubscriberRegistry) target).sets;
        HashSet map = sets.primary;
        Subscriber subscriber = (Subscriber) argument;

        // Removing an absent subscriber from either set changes nothing.
        map.remove(subscriber);
        sets.secondary.remove(subscriber);
    }

    private void scanContent() {
        ScreenScanner self = (ScreenScanner) this.target;
        Activity activity = (Activity) this.argument;

        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }

        List result = self.viewCollector.collect(view);

        // Only a non-empty result is posted back, as a kind-1 ScanResultTask on the scanner's
        // handler.
        if (!result.isEmpty()) {
            self.handler.post(new ScanResultTask(1, self, result));
        }
    }

    private void runGuarded() {
        Runnable runnable = (Runnable) this.target;
        try {
            runnable.run();
        } catch (Exception e) {
            // Let the owning executor know before the failure propagates
            SafeExecutor.Worker loopRef = (SafeExecutor.Worker) this.argument;
            loopRef.this$0.onTaskFailed(e);
            // Runnable.run declares no checked exceptions, so only unchecked ones arrive here and
            // can be rethrown unchanged; Errors skip the failure callback.
            throw e;
        }
    }
}
