package app.api.adapters

import com.talsatro.base.api.models.AlriLioStatus

/**
 * Binds JSON conversion to AlriLioStatus; null input still returns null.
 */
class AlriLioStatusAdapter : ClassJsonAdapter(AlriLioStatus::class)
