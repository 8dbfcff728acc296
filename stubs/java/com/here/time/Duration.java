// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.time;

public final class Duration {
    private final long millis;

    private Duration(long millis) { this.millis = millis; }

    public static Duration ofSeconds(long seconds) { return new Duration(seconds * 1000L); }

    public static Duration ofMillis(long millis) { return new Duration(millis); }

    public long toMillis() { return millis; }

    public long getSeconds() { return millis / 1000L; }

    @Override public boolean equals(Object o) { return o instanceof Duration && ((Duration) o).millis == millis; }

    @Override public int hashCode() { return Long.hashCode(millis); }

    @Override public String toString() { return "Duration(" + millis + " ms)"; }
}
