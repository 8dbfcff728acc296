package app

import kotlinx.coroutines.sync.Mutex

/**
 * Guards a screen's one-at-a-time actions (LessonViewModel's signature upload): a press while
 * [lock] is held is ignored.
 */
class PendingActions {
    val lock = Mutex()
}
