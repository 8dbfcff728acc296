/*
 * Suspends on the repository's canDownload check and returns its result unchanged.
 */
package app.offlinemaps

internal class CanDownloadContinuation(private val repo: FeatureFlags) {
    suspend fun invokeSuspend(): Any? {
        val canDownload = repo.canDownload()
        return (canDownload)
    }
}
