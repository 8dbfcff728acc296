/*
 * Returns a per-install device identifier kept in shared preferences, creating and storing a
 * random UUID the first time one is requested.
 */
package app.diagnostics;

import android.content.SharedPreferences;

import app.BaseApplication;

import java.util.UUID;

public final class DeviceIdProvider {

    public final SharedPreferences prefs;
    public final SdkSettings config;
    public final BaseApplication store;

    public DeviceIdProvider(BaseApplication store, SdkSettings config, SharedPreferences prefs) {
        this.prefs = prefs;
        this.config = config;
        this.store = store;
    }

    public final String getOrCreateDeviceId() {
        SharedPreferences prefs = this.prefs;
        String key = "bg_device_id";

        // Null means no ID is stored yet. commit writes synchronously, so the ID is on disk before
        // it is returned.
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SharedPreferences.Editor e = prefs.edit();
            e.putString(key, id);
            e.commit();
        }
        return id;
    }
}
