package app.diagnostics;

/**
 * The result of an operation.
 */
public final class Result<T> {

    public final Throwable error;

    public final T value;

    /**
     * Create an instance of a successful result
     *
     * @param value the returned value
     */
    public Result(T value) {
        this.value = value;
        // A null error marks success; the value itself may still be null.
        this.error = null;
    }

    /**
     * Create an instance of a failed (an exception was thrown) result
     *
     * @param value the returned value when applicable
     * @param error the exception that was thrown
     */
    public Result(Boolean value, Throwable error) {
        // The Boolean is stored unchecked as T, so this form suits only results where T is
        // Boolean.
        this.value = (T) value;
        this.error = error;
    }
}
