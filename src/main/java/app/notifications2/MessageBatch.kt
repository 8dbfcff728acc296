/*
 * Groups driver messages under a label; the base value is always 1.
 */
package app.notifications2

import com.talsatro.base.api.models.messaging.DriverMessage

class MessageBatch(
    val messages: List<DriverMessage>,
    val label: String) : TimestampedItem(1)
