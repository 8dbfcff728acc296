/*
 * Unchecked base exception built from either a message or a cause.
 */
package app.diagnostics;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
    public SdkException(Throwable e) {
        super(e);
    }
}
