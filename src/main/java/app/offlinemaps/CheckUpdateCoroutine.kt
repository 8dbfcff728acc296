/*
 * Reads canDownload first, then passes withCurrentProcessingItem an UpdateCheckCallback built from
 * that flag and the update result.
 */
package app.offlinemaps

import app.repo.RepoResource

internal class CheckUpdateCoroutine(private val manager: FeatureFlags, private val updateResult:RepoResource<Boolean>) {
    suspend fun run() {
        val wifiOnly = manager.canDownload()
        manager.withCurrentProcessingItem(UpdateCheckCallback(updateResult, manager, wifiOnly) )
    }
}
