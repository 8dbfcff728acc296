/*
 * Holds one lazily created instance whose SharedPreferences handle is filled in on a background
 * executor, and exposes typed put methods. The single-thread executor from getInstance runs tasks
 * in submission order. A queued retry therefore runs after the init task queued just before it. A
 * retry that still sees prefs as null drops its value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import image.async.ContextHolder;

import app.logging.Logger2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every put first tries to queue initialization and, while prefs is still null, queues the write
 * to run after it.
 */
public final class PreferenceStore {
    public final ExecutorService executor;
    /**
     * volatile, so a handle assigned on the executor thread is visible to callers on other threads
     * without locking.
     */
    public volatile SharedPreferences prefs;

    public static final Logger2 log = Logger2.getInstance();

    public PreferenceStore(ExecutorService executor) {
        this.executor = executor;
    }

    public static PreferenceStore instance;
    public static synchronized PreferenceStore getInstance() {
        // synchronized, so two first callers cannot each create an instance and an executor.
        if (instance == null) instance = new PreferenceStore(Executors.newSingleThreadExecutor());
        return instance;
    }

    // Returns null while the context holder is not initialized yet.
    public static Context getAppContext() {
        try {
            // This first call only probes for the IllegalStateException; the second call fetches
            // the holder for use.
            ContextHolder.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        ContextHolder contextHolder = ContextHolder.getInstance();
        contextHolder.checkValid();
        return contextHolder.context;
    }

    public final synchronized void initPrefs(Context context) {
        // A null context, which getAppContext returns before the holder is ready, queues nothing,
        // so pending puts later find prefs null and are lost.
        if (prefs == null && context != null) {
            executor.execute(new PrefsInitTask(0, this, context));
        }
    }

    public final void putLong2(long value, String key) {
        if (prefs == null) {
            // initPrefs only queues work, so prefs can still be null here, and then the write is
            // queued behind it.
            initPrefs(getAppContext());
            if (prefs == null) {
                // The lambda rechecks prefs when it runs and otherwise discards the write, so a
                // retry never loops.
                executor.execute(() -> { if (prefs != null) putLong2(value, key); });
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    // Doubles are stored as their raw long bits.
    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                executor.execute(() -> { if (prefs != null) putDouble(key, value); });
                return;
            }
        }
        // Read the value back with Double.longBitsToDouble; for example, 1.0 is stored as
        // 4607182418800017408.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                executor.execute(() -> { if (prefs != null) putString2(key, value); });
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(String key, boolean z) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                executor.execute(() -> { if (prefs != null) putBoolean2(key, z); });
                return;
            }
        }
        // apply() updates the in-memory map at once and writes to disk in the background without
        // reporting failure.
        prefs.edit().putBoolean(key, z).apply();
    }
}
