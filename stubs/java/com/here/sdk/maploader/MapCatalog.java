// Stand-in for the HERE SDK (not the real SDK): the map catalog behind its map loader. The regions
// and the catalog's version come from regions.json beside this file (or the file that the system
// property talsatro.hereRegions names), read at each call. A download stores no map data: it
// records the region as installed, with the catalog version it came from, in installed-regions.json
// under the engine's cache path (the app's map storage). Callbacks run on the main thread.
package com.here.sdk.maploader;

import android.os.Handler;
import android.os.Looper;
import com.here.sdk.core.engine.SDKNativeEngine;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapCatalog {
    /** Time between two progress reports of a download or an update. */
    static final long STEP_MILLIS = 200;

    static final Handler main = new Handler(Looper.getMainLooper());

    private MapCatalog() {}

    static JSONObject read() throws IOException, JSONException {
        String path = System.getProperty("talsatro.hereRegions", "stubs/java/com/here/sdk/maploader/regions.json");
        return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    static long version() throws IOException, JSONException {
        return read().getJSONObject("catalog").getLong("version");
    }

    static String hrn() throws IOException, JSONException {
        return read().getJSONObject("catalog").getString("hrn");
    }

    static List<Region> regions() throws IOException, JSONException {
        return regions(read().getJSONArray("regions"));
    }

    private static List<Region> regions(JSONArray list) throws JSONException {
        List<Region> regions = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            Region region = new Region();
            region.regionId = new RegionId(item.getLong("id"));
            region.name = item.getString("name");
            region.sizeOnDiskInBytes = item.optLong("size");
            region.childRegions = item.has("children") ? regions(item.getJSONArray("children")) : null;
            regions.add(region);
        }
        return regions;
    }

    /** The name of the first region without children whose bounds hold the coordinate, or null. */
    public static String regionAt(double latitude, double longitude) {
        try {
            return regionAt(read().getJSONArray("regions"), latitude, longitude);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String regionAt(JSONArray list, double latitude, double longitude) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (item.has("children")) {
                String name = regionAt(item.getJSONArray("children"), latitude, longitude);
                if (name != null) return name;
            } else if (item.has("bounds")) {
                JSONArray b = item.getJSONArray("bounds");
                if (latitude >= b.getDouble(0) && longitude >= b.getDouble(1) && latitude <= b.getDouble(2) && longitude <= b.getDouble(3)) {
                    return item.getString("name");
                }
            }
        }
        return null;
    }

    private static File installedFile(SDKNativeEngine engine) {
        return new File(engine.getOptions().cachePath, "installed-regions.json");
    }

    /** Region id -> the catalog version it was installed from. */
    static synchronized Map<Long, Long> installed(SDKNativeEngine engine) {
        Map<Long, Long> installed = new LinkedHashMap<>();
        File file = installedFile(engine);
        if (!file.exists()) return installed;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                installed.put(Long.parseLong(key), json.getLong(key));
            }
        } catch (IOException | JSONException e) {
            installed.clear();
        }
        return installed;
    }

    static synchronized void save(SDKNativeEngine engine, Map<Long, Long> installed) throws MapLoaderException {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<Long, Long> entry : installed.entrySet()) json.put(String.valueOf(entry.getKey()), entry.getValue());
            File file = installedFile(engine);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new MapLoaderException(MapLoaderError.NOT_READY);
        }
    }
}
