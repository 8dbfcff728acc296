/*
 * Reloads the configuration only when configSource's activate2 returns true.
 */
package app.manager

suspend fun RemoteConfigManager2.onUpdate() {
    if (configSource.activate2()) {
        loadConfig()
    }
}
