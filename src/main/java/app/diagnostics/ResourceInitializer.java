/*
 * Creates the SDK's CrashLogger from the config's crash store on the first run; later runs keep
 * the existing logger.
 */
package app.diagnostics;

public final class ResourceInitializer implements Runnable {
    public final BugfenderSdk sdk;

    public ResourceInitializer(BugfenderSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        if (this.sdk.crashLogger == null) {
            Store<String> store = this.sdk.config.crashStore;
            this.sdk.crashLogger = new CrashLogger(store);
        }
    }
}
