/*
 * Sends storage consent settings, built by the connector with a false argument, to the bound
 * service and then releases the service. When no service is connected, or the remote call fails,
 * it only logs.
 */
package app.analytics.service;

import android.os.RemoteException;

public final class ConsentSettingsTask2 implements Runnable {

    public final ServiceConnector owner;

    public ConsentSettingsTask2(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceConnector binder = owner;
        DataEntry client = binder.service;
        AppRuntime runtime = (AppRuntime) binder.appRuntime;
        if (client == null) {
            DefaultExceptionHandler logger = runtime.exceptionHandler;
            AppRuntime.ensureInitialized(logger);
            logger.logHelper.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            // The settings are built only after the null check, so nothing is built when the
            // update is dropped.
            client.setConsentSettings(binder.buildConsentSettings(false));
            binder.releaseService();
        } catch (RemoteException e) {
            DefaultExceptionHandler logger = runtime.exceptionHandler;
            AppRuntime.ensureInitialized(logger);
            logger.logHelper.logValue(e, "Failed to send storage consent settings to the service");
        }
    }
}
