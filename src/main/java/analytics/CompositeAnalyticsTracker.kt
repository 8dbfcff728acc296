/*
 * Passes each tracker call on to a set of child trackers held in a ConcurrentHashMap keyed by
 * getName, after logging the call with Timber. Pendo can be switched off and on at runtime by
 * removing that tracker from the map or putting it back. The constructor list never changes and is
 * where re-enabling finds it. Calls walk the map, so dispatch follows hash order rather than list
 * order, and of two trackers with the same name only the later one is kept.
 */
package analytics

import com.talsatro.base.api.models.User
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends all events to the trackers to which it is connected
 */

class CompositeAnalyticsTracker(
    val trackers: List<AnalyticsTracker>
) : AnalyticsTracker {
    /**
     * Comma-joined names used only in log lines; it starts in list order and is rebuilt from the
     * map keys after every setPendoEnabled call.
     */
    private var trackerNames: String

    init {
        trackerNames = trackers.joinToString(",") { it.getName() }
    }

    /**
     * Built after the init block above; a later tracker with a duplicate name overwrites the
     * earlier one, e.g. two trackers named Crashlytics keep only the second.
     */
    private val trackersByName = ConcurrentHashMap<String, AnalyticsTracker>().apply {
        clear()
        trackers.forEach { put(it.getName(), it) }
    }

    /**
     * Enabling puts the tracker back only if one named PendoAnalytics was passed to the
     * constructor; disabling when it is absent changes nothing but the name string.
     */
    fun setPendoEnabled(enabled: Boolean) {
        trackersByName.run {
            if (enabled) {
                trackers.find { it.getName() == "PendoAnalytics" }?.apply { trackersByName["PendoAnalytics"] = this }
            } else {
                remove("PendoAnalytics")
            }
            trackerNames = keys.joinToString(",") { it }
        }
    }

    override fun getName(): String = "AnalyticsManager"

    override fun startSession(customer: Int, driverId: Long, user: User) {
        timber.log.Timber.v("startSession($user,$driverId,$customer)-> $trackerNames")
        for ((_, tracker) in trackersByName) {
            tracker.startSession(customer, driverId, user)
        }
    }

    /**
     * After each tracker's own endSession, the four properties a session sets are cleared, so
     * trackers whose clearUserProperty does something drop stale values.
     */
    override fun endSession() {
        timber.log.Timber.v("endSession()-> $trackerNames")
        for ((_, tracker) in trackersByName) {
            tracker.endSession()
            tracker.clearUserProperty("user")
            tracker.clearUserProperty("customer")
            tracker.clearUserProperty("driver")
            tracker.clearUserProperty("font_scale")
        }
    }

    override fun setUserProperty(name: String, value: Number) {
        timber.log.Timber.v("setUserProperty($name, $value) -> $trackerNames")
        for ((_, tracker) in trackersByName) {
            tracker.setUserProperty(name, value)
        }
    }

    override fun clearUserProperty(name: String) {
        timber.log.Timber.v("clearUserProperty($name) -> $trackerNames")
        for ((_, tracker) in trackersByName) {
            tracker.clearUserProperty(name)
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        timber.log.Timber.v("logEvent($event)-> $trackerNames")
        for ((_, tracker) in trackersByName) {
            tracker.logEvent(event)
        }
    }

    /**
     * Wraps the name in an event without parameters and goes through logEvent, so it gets the same
     * logging and fan-out.
     */
    fun logNamedEvent(name: String) {
        logEvent(AnalyticsEvent(name))
    }

    /**
     * The shorter forms callers use: an event by name, an event, and a serious error.
     */
    fun logEvent(name: String) = logNamedEvent(name)

    fun track(name: String) = logNamedEvent(name)

    fun track(event: AnalyticsEvent) = logEvent(event)

    fun logException(error: Exception) = logSeriousError(error)

    override fun logScreen(screenView: ScreenView) {
        timber.log.Timber.v("logScreen($screenView)-> $trackerNames")
        trackersByName.forEach {
            it.value.logScreen(screenView)
        }
    }

    override fun logSeriousError(error: Exception) {
        timber.log.Timber.v("logSeriousError(${error.message ?: ""}) -> $trackerNames")
        trackersByName.forEach {
            it.value.logSeriousError(error)
        }
    }
}
