/*
 * Callback that receives an Event together with a context whose concrete type the implementation
 * fixes through C.
 */
package sdk.pendo.io.callbacks;

import sdk.pendo.io.events.Event;
import sdk.pendo.io.model.Context2;

public interface ContextCallback<C extends Context2> extends BaseCallback {
    public void handleEvent(Event event, C context);
}
