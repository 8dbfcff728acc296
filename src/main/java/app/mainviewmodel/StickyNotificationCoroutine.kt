/*
 * Collects timestamped sticky events, stores each one in stickyNotifications keyed by its
 * timestamp, and then shows it by that key. A later event with the same timestamp replaces the
 * earlier entry.
 */
package app.mainviewmodel

import app.logging.Logger2
import app.notifications2.TimestampedItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

class StickyNotificationCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.stickyEvents.value.events.filterIsInstance<TimestampedItem>().collect {
            Logger2.tree.info("new sticky ntf: ${it.timestampMillis}")

            viewModel.stickyNotifications[it.timestampMillis] = it

            viewModel.showStickyNotification(it.timestampMillis)
        }
    }
}
