/*
 * Saves proposed DMA consent settings to shared preferences when their source outranks the stored
 * settings' source, then pushes the change to the remote service. The stored value under
 * "dma_consent_settings" is parsed, and the two sources are compared with
 * ConsentRules.hasPrecedence. A winning proposal overwrites that key with its serialized form. A
 * DmaConsentTask is then queued if the connection reports the new API. Otherwise a
 * DmaConsentBundleTask with a freshly built bundle is queued, but only when the legacy API is
 * available. A losing proposal changes nothing and is logged at debug level.
 */
package app.analytics.service;

import android.content.SharedPreferences;

import app.core.ComponentBase;

import java.util.Objects;

public final class ConsentSettingsTask implements Runnable {
    public final QueryEngine settings;
    public final TaskHolder appMeasurement;

    public ConsentSettingsTask(TaskHolder appMeasurement, QueryEngine settings) {
        this.settings = settings;
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void run() {
        ServiceConnection connection;
        SharedPreferences.Editor editor;
        ComponentBase holder = this.appMeasurement;
        AppRuntime runtime = (AppRuntime) holder.runtime;
        PreferenceStore preferenceStore = runtime.preferences;
        AppRuntime.ensureInitialized(preferenceStore);
        preferenceStore.assertOnWorker();
        preferenceStore.assertOnWorker();
        // When the key is absent, getString returns null, which is passed to QueryEngine.parse.
        // The parsed result supplies the stored source compared below.
        QueryEngine storedSettings = QueryEngine.parse(preferenceStore.getPreferences().getString("dma_consent_settings", null));
        QueryEngine proposedSettings = this.settings;
        int storedSource = storedSettings.source;
        final int source = proposedSettings.source;
        DefaultExceptionHandler applicationTerminator = runtime.logger;
        if (ConsentRules.hasPrecedence(source, storedSource)) {
            editor = preferenceStore.getPreferences().edit();
            editor.putString("dma_consent_settings", proposedSettings.serialized);
            // apply writes to disk asynchronously, while the in-memory preferences already hold
            // the new value for later reads.
            editor.apply();
            AppRuntime.ensureLogger(applicationTerminator);
            applicationTerminator.info.logValue(proposedSettings, "Setting DMA consent(FE)");
            AppRuntime current = (AppRuntime) holder.runtime;
            if (current.getServiceConnection().hasNewApi()) {
                connection = current.getServiceConnection();
                connection.assertOnWorker();
                connection.assertInitialized();
                connection.enqueue(new DmaConsentTask(connection));
            } else {
                connection = current.getServiceConnection();
                connection.assertOnWorker();
                connection.assertInitialized();
                if (connection.hasLegacyApi()) {
                    EventBundle bundle = connection.buildBundle(false);
                    connection.enqueue(new DmaConsentBundleTask(connection, bundle));
                }
            }
            return;
        }
        AppRuntime.ensureLogger(applicationTerminator);
        applicationTerminator.debug.logValue(Integer.valueOf(source), "Lower precedence consent source ignored, proposed source");
    }
}
