/*
 * Returns whatever loadPackageUsingCurrentLocation yields for the repository.
 */
package app.offlinemaps

internal class LoadPackageContinuation (private val repo: FeatureFlags) {
    suspend fun invokeSuspend(): Any? {
        return repo.loadPackageUsingCurrentLocation()
    }
}
