/*
 * Runs one of three click actions picked by the integer type, casting the two untyped arguments to
 * whatever that branch needs, so a mismatched argument throws ClassCastException when invoked.
 */
package app.compose

import analytics.CompositeAnalyticsTracker
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogOption

/**
 * Another generic Lambda
 */
internal class ActionLambda(
    private val type: Int,
    private val componentType: Any,
    private val useCase: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                // Args: [0] analyticsTracker, [1] onNavigateToMessages
                val analyticsTracker = componentType as CompositeAnalyticsTracker
                val onNavigateToMessages = useCase as Function0<Unit>
                // The event is logged before the navigation callback runs.
                analyticsTracker.logNamedEvent("dashboard_messages")
                onNavigateToMessages.invoke()
            }
            1 -> {
                // Args: [0] dialog, [1] option
                val d = componentType as DialogBuilder
                val o = useCase as DialogOption
                // The chosen option's id goes back to the dialog together with the dialog's own
                // extraInfo.
                d.onOptionSelected(o.id, d.extraInfo)
            }
            else -> {
                // Args: [0] callback, [1] text
                (componentType as (String) -> Unit).invoke(useCase as String)
            }
        }
    }
}
