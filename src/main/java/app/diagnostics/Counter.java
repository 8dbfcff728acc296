package app.diagnostics;

/**
 * A mutable counter
 */
@SuppressWarnings("SameParameterValue")
public final class Counter {
    /**
     * Public and unsynchronized; starts at zero.
     */
    public int count;
}
