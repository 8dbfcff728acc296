/*
 * Starts configSource with this manager, then loads the configuration only on true.
 */
package app.manager

suspend fun RemoteConfigManager2.start() {
    if (configSource.start(this)) {
        loadConfig()
    }
}
