// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

public final class CatalogUpdateInfo {
    public static final class CatalogIdentifier {
        public String hrn;
        public long version;
    }

    public static final class InstalledCatalog {
        public CatalogIdentifier catalogIdentifier = new CatalogIdentifier();
    }

    public InstalledCatalog installedCatalog = new InstalledCatalog();
    public long latestVersion;
}
