/*
 * Sorts by packageName but gives INSTALLED, DOWNLOADING, UNINSTALLING, QUEUED and ERROR packages
 * the key " ", so they come before names that sort after a space. For example, an installed
 * "Zurich" comes before a not-installed "Austria".
 */
package app.offlinemaps

import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus

internal class PackageComparator : Comparator<OfflineMapPackage> {
    override fun compare(o1: OfflineMapPackage, o2: OfflineMapPackage): Int {
        return compareValues(
            if (listOf(PackageStatus.INSTALLED, PackageStatus.DOWNLOADING,
                    PackageStatus.UNINSTALLING, PackageStatus.QUEUED, PackageStatus.ERROR).contains(o1.status)) " " else o1.packageName,
            if (listOf(PackageStatus.INSTALLED, PackageStatus.DOWNLOADING,
                    PackageStatus.UNINSTALLING, PackageStatus.QUEUED, PackageStatus.ERROR).contains(o2.status)) " " else o2.packageName)
    }

}
