// Stand-in for Firebase Remote Config (firebase-config), which Maven Central does not serve. Only
// the members the app calls. Values are kept as text, as the SDK keeps them: a key reads as its
// active value, else its in-app default, else the SDK's static default (false, 0, empty string).
// The config server is the one that the system property talsatro.remoteConfigUrl names (the backend
// replacement's remote config table: a JSON object of key -> text); without it nothing is fetched.
// fetch() brings the server's values, activate() makes them active (true when they changed them).
// While a listener is registered, the server is asked every two seconds, as the SDK's real-time
// connection would learn of a change: the new values are fetched and each listener is told the keys
// that changed. One instance per running application, as the SDK keys it to the app.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseRemoteConfig {

    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static final long POLL_MILLIS = 2000;

    private static volatile FirebaseRemoteConfig instance;

    private final Object app;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    /** Fetched and not yet activated; null when nothing new was fetched. */
    private Map<String, String> fetched;
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private Thread poller;

    private FirebaseRemoteConfig(Object app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Object app = currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Asks the config server for its values; with no server set, nothing new is fetched. */
    public Task<Void> fetch() {
        return Tasks.call(executor, () -> {
            Map<String, String> values = download();
            if (values != null) synchronized (this) { fetched = values; }
            return null;
        });
    }

    /** Makes the fetched values active; true when they changed the active values. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        boolean changed = !fetched.equals(active);
        active = fetched;
        fetched = null;
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        if (poller == null && url() != null) {
            poller = new Thread(this::poll, "remote-config-updates");
            poller.setDaemon(true);
            poller.start();
        }
        return () -> listeners.remove(listener);
    }

    /** Runs while this is the app's instance: a change on the server is fetched and its keys told to the listeners. */
    private void poll() {
        boolean failing = false;
        while (instance == this) {
            try {
                Thread.sleep(POLL_MILLIS);
                Map<String, String> values = download();
                failing = false;
                Set<String> changed = new HashSet<>();
                synchronized (this) {
                    Map<String, String> known = fetched != null ? fetched : active;
                    Set<String> keys = new HashSet<>(known.keySet());
                    keys.addAll(values.keySet());
                    for (String key : keys) {
                        if (!Objects.equals(known.get(key), values.get(key))) changed.add(key);
                    }
                    if (!changed.isEmpty()) fetched = values;
                }
                if (changed.isEmpty()) continue;
                for (ConfigUpdateListener listener : listeners) listener.onUpdate(new ConfigUpdate(changed));
            } catch (InterruptedException e) {
                return;
            } catch (IOException | JSONException e) {
                if (failing) continue;
                failing = true;
                for (ConfigUpdateListener listener : listeners) {
                    listener.onError(new FirebaseRemoteConfigException("Remote config update failed: " + e.getMessage()));
                }
            }
        }
    }

    private static String url() {
        return System.getProperty("talsatro.remoteConfigUrl");
    }

    /** The server's values, or null when no server is set. */
    private static Map<String, String> download() throws IOException, JSONException {
        String url = url();
        if (url == null) return null;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject json = new JSONObject(text);
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_VALUES.contains(value.toLowerCase());
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
