// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.location;

import com.here.sdk.core.Location;
import com.here.sdk.core.LocationListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Has no positioning source: it keeps listeners and passes on the locations handed to it. */
public final class LocationEngine {
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<LocationStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private boolean started;
    private Location lastKnownLocation;

    public void addLocationListener(LocationListener listener) { listeners.add(listener); }

    public void removeLocationListener(LocationListener listener) { listeners.remove(listener); }

    public void addLocationStatusListener(LocationStatusListener listener) { statusListeners.add(listener); }

    public void removeLocationStatusListener(LocationStatusListener listener) { statusListeners.remove(listener); }

    public void start(LocationAccuracy accuracy) { setStarted(true); }

    public void stop() { setStarted(false); }

    public boolean isStarted() { return started; }

    public Location getLastKnownLocation() { return lastKnownLocation; }

    private void setStarted(boolean value) {
        started = value;
        for (LocationStatusListener l : statusListeners) {
            l.onStatusChanged(value ? LocationEngineStatus.ENGINE_STARTED : LocationEngineStatus.ENGINE_STOPPED);
        }
    }

    /** Hands each Location in the list to the location listeners (the app's runnables call this). */
    public static void a(LocationEngine engine, List<?> locations) {
        for (Object o : locations) {
            if (!(o instanceof Location)) continue;
            engine.lastKnownLocation = (Location) o;
            for (LocationListener l : engine.listeners) l.onLocationUpdated((Location) o);
        }
    }
}
