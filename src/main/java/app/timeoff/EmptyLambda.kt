package app.timeoff

import com.talsatro.base.api.models.schedule.TimeOffRequest

// Default content type for list items: none.
internal object EmptyLambda : Function1<TimeOffRequest, Any?> {
    /**
     * This always returns null, so all list items share one content type.
     */
    override fun invoke(timeOffRequest: TimeOffRequest): Any? {
        return null
    }
}
