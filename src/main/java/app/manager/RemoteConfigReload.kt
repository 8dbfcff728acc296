/*
 * Loads the configuration every time, without checking configSource first.
 */
package app.manager

suspend fun RemoteConfigManager2.reload() {
    loadConfig()
}
