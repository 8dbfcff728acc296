package app.util

import com.talsatro.base.api.models.messaging.DriverMessage

/**
 * The messages a conversation list draws, in the given order: those with text. A driver's own
 * message kept by the customer filter without a body has nothing to draw.
 */
fun prepareForDisplay(messages: List<DriverMessage>): List<DriverMessage> =
    messages.filter { !it.body.isNullOrEmpty() }
