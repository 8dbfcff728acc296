// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

/** No place data: every search finds nothing. */
public final class SearchEngine {
    public void searchByCoordinates(GeoCoordinates coordinates, SearchOptions options, SearchCallback callback) {
        callback.onSearchCompleted(SearchError.NO_RESULTS_FOUND, null);
    }
}
