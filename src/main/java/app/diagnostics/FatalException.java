/*
 * Message-only exception; StatusWriter reacts to it by shutting down the client's executors.
 */
package app.diagnostics;

public final class FatalException extends RequestException {
    public FatalException(String message) {
        super(message);
    }
}
