/*
 * Binds a log level and two flags to a DefaultExceptionHandler, so callers pass only a message and
 * up to three values. Each method forwards to emit and fills the unused value slots with null.
 */
package app.analytics.service;

import java.util.Objects;

public final class LogHelper {

    public final DefaultExceptionHandler logger;
    public final int level;
    public final boolean debugEnabled;
    public final boolean verbose;

    /**
     * The logger must not be null; requireNonNull throws NullPointerException at construction
     * instead of at the first log call.
     */
    public LogHelper(DefaultExceptionHandler logger, int iidCount, boolean debugEnabled, boolean verbose) {
        Objects.requireNonNull(logger);
        this.logger = logger;
        level = iidCount;
        this.debugEnabled = debugEnabled;
        this.verbose = verbose;
    }

    public final void log(String message) {
        DefaultExceptionHandler helper = logger;
        int logLevel = level;
        boolean iidUsed = debugEnabled;
        boolean consentUsed = verbose;
        // Emit receives the message ahead of the values in every method, whatever order the caller
        // used.
        helper.emit(logLevel, iidUsed, consentUsed, message, null, null, null);
    }

    public final void logValue(Object obj, String message) {
        DefaultExceptionHandler helper = logger;
        int logLevel = level;
        boolean iidUsed = debugEnabled;
        boolean consentUsed = verbose;
        helper.emit(logLevel, iidUsed, consentUsed, message, obj, null, null);
    }

    public final void logTwoValues(Object obj1, Object obj2, String message) {
        DefaultExceptionHandler helper = logger;
        int logLevel = level;
        boolean iidUsed = debugEnabled;
        boolean consentUsed = verbose;
        helper.emit(logLevel, iidUsed, consentUsed, message, obj1, obj2, null);
    }

    /**
     * Unlike the other methods, this one takes the message first, followed by the three values.
     */
    public final void logThreeValues(String message, Object obj1, Object obj2, Object obj3) {
        DefaultExceptionHandler helper = logger;
        int logLevel = level;
        boolean iidUsed = debugEnabled;
        boolean consentUsed = verbose;
        helper.emit(logLevel, iidUsed, consentUsed, message, obj1, obj2, obj3);
    }
}
