/*
 * Binder interface whose one method delivers an EventPayload and may throw RemoteException.
 */
package app.analytics.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventListener extends IInterface {
    public void onEvent(EventPayload payload) throws RemoteException;
}
