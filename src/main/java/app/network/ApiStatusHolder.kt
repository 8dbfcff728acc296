/*
 * Holds the ApiStatusMonitor whose status flow feeds connection-state combining.
 */
package app.network

internal class ApiStatusHolder internal constructor(
    internal val apiStatusMonitor: ApiStatusMonitor
)
