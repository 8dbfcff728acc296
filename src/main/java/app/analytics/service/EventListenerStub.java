/*
 * Receiving side of EventListener. o reads an EventPayload from the incoming parcel using its
 * CREATOR and passes it to onEvent. That call casts this to EventListenerImpl, so any subclass
 * that is not an EventListenerImpl throws a ClassCastException on code 2.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventListenerStub extends com.google.android.gms.internal.measurement.M_2 implements EventListener {
    public EventListenerStub(String s) {
        super(s);
    }

    // Transaction code 2 delivers a single event payload
    @Override
    public final boolean o(int i, Parcel parcel, Parcel reply) throws RemoteException {
        // Any other transaction code returns false and is not handled here.
        if (i == 2) {
            EventPayload payload = (EventPayload) com.google.android.gms.internal.measurement.N_2.a(parcel, EventPayload.CREATOR);
            com.google.android.gms.internal.measurement.N_2.d(parcel);
            ((EventListenerImpl) this).onEvent(payload);
            return true;
        }
        return false;
    }
}
