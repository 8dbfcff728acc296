// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.maploader.MapCatalog;
import java.util.Collections;

/** No place data: a coordinate's place is only the map catalog region (state) whose bounds hold it. */
public final class SearchEngine {
    public void searchByCoordinates(GeoCoordinates coordinates, SearchOptions options, SearchCallback callback) {
        String region = MapCatalog.regionAt(coordinates.latitude, coordinates.longitude);
        if (region == null) {
            callback.onSearchCompleted(SearchError.NO_RESULTS_FOUND, null);
            return;
        }
        Place place = new Place();
        place.address.state = region;
        callback.onSearchCompleted(null, Collections.singletonList(place));
    }
}
