/*
 * Package counts for a status card; every count defaults to zero and the key to "Package Status".
 */
package app.admin

data class PackageStatusState(
    val key: String = "Package Status",
    val totalPackages: Int = 0,
    val totalDelivered: Int = 0,
    val pickedUp: Int = 0,
    val pending: Int = 0,
    val exceptions: Int = 0,
    val impacts: Int = 0
)
