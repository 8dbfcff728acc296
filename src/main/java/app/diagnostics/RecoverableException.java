/*
 * Final, message-only subclass of SdkException, unchecked like its parent.
 */
package app.diagnostics;

public final class RecoverableException extends SdkException {
    public RecoverableException(String message) {
        super(message);
    }
}
