/*
 * Client-side EventListener built from an IBinder and a string. onEvent takes a Parcel from q,
 * passes that parcel and the payload to N_2.b, and then hands the parcel to p2.
 */
package app.analytics.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventListenerProxy extends com.google.android.gms.internal.measurement.L_2 implements EventListener {
    public EventListenerProxy(IBinder binder, String s) {
        super(binder, s);
    }

    @Override
    public final void onEvent(EventPayload payload) throws RemoteException {
        Parcel parcel = q();
        com.google.android.gms.internal.measurement.N_2.b(parcel, payload);
        p2(parcel);
    }
}
