package app.events

import app.resources.LaunchScreenInfo

/**
 * One-shot requests a view model puts on its eventFlow for the screen to carry out; the screen
 * sets ConsumedEvent once it has handled one.
 */
sealed class ActivityEvent

/** Start the activity that [launchInfo] describes. */
class LaunchActivityEvent(val launchInfo: LaunchScreenInfo) : ActivityEvent()

/** Nothing pending: the last event was handled. */
object ConsumedEvent : ActivityEvent()
