/*
 * Passes each permission result from the scope's result channel to StartStatusCollector.
 */
package location

internal suspend fun LocationManager2.start() {
    locationScope.resultChannel.collect(StartStatusCollector(this))
}
