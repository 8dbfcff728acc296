/*
 * A Runnable that checks one device-data entry. It calls the FileReader.validate overload that
 * matches the runtime type of the entry's fallback value, with limiters cast to String as the
 * second argument, and passes the boolean to the callback. Any Throwable, including one thrown by
 * the callback, is logged through ErrorReporter and does not propagate.
 */
package app.diagnostics;

public final class DeviceDataTask<T> implements Runnable {

    public final FileReader validator;
    public final StackTraceLimiter entry;
    public final LogController.ContextCallback callback;

    public DeviceDataTask(FileReader validator, StackTraceLimiter entry, LogController.ContextCallback callback) {
        this.validator = validator;
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public final void run() {

        final LogController.ContextCallback cb = callback;

        try {
            // Stays false for a null fallback or any type other than these four, and that false is
            // still reported.
            boolean result = false;

            StackTraceLimiter entry = this.entry;
            Object value = entry.fallback;

            final FileReader validator = this.validator;

            if (value instanceof Float) {
                result = validator.validate((Float) value, (String) entry.limiters);
            }
            else if (value instanceof Integer) {
                result = validator.validate((Integer) value, (String) entry.limiters);
            }
            else if (value instanceof String) {
                result = validator.validate((String) value, (String) entry.limiters);
            }
            else if (value instanceof Boolean) {
                result = validator.validate((Boolean) value, (String) entry.limiters);
            }

            cb.onResult(result);

        } catch (final Throwable error) {
            final StackTraceLimiter entry = callback.entry;
            // For example, limiters mode and fallback 3 give: Set device data "mode"="3" failed.
            reporting.ErrorReporter.logError(error, "Bugfender-SDK", "Set device data " + '\"' + entry.limiters + '\"' + '=' + '\"' + entry.fallback + '\"'
                            + " failed"
            );
        }
    }

}
