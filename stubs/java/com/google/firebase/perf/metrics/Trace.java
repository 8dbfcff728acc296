// Stand-in for the Firebase Performance trace (firebase-perf is not served). It keeps its start and
// stop times on the device and reports nothing.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public final class Trace {

    private final String name;
    private long startMs = -1;
    private long stopMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** A trace runs once: a second start is ignored. */
    public synchronized void start() {
        if (startMs < 0) startMs = SystemClock.elapsedRealtime();
    }

    /** Ends a started trace; stopping one that never started or already stopped does nothing. */
    public synchronized void stop() {
        if (startMs >= 0 && stopMs < 0) stopMs = SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized String toString() {
        return "Trace(" + name + ", " + (stopMs < 0 ? "running" : (stopMs - startMs) + " ms") + ")";
    }
}
