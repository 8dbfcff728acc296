/*
 * Installs a DefaultExceptionHandler as the default uncaught-exception handler for all threads,
 * handing it this logger and the default handler that was set before.
 */
package app.diagnostics;

public final class CrashLogger {

    public final Store<String> sink;

    public CrashLogger(Store<String> sink) {

        final Thread.UncaughtExceptionHandler existentHandler = Thread.getDefaultUncaughtExceptionHandler();

        final Thread.UncaughtExceptionHandler exceptionHandler =
                new DefaultExceptionHandler(this, existentHandler);

        // The sink is assigned before the handler is installed, so the handler never sees it
        // unset.
        this.sink = sink;
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
    }
}
