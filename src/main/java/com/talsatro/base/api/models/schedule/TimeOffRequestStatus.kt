/*
 * Ties each time-off request status to a string resource ID for its display label; UNKNOWN has its
 * own resource too.
 */
package com.talsatro.base.api.models.schedule

import androidx.annotation.StringRes
import com.talsatro.base.R

enum class TimeOffRequestStatus(@StringRes val res: Int) {
    PENDING(res = R.string.status_pending),
    APPROVED(res = R.string.status_approved),
    REJECTED(res = R.string.status_rejected),
    CANCELLED(res = R.string.status_cancelled),
    UNKNOWN(res = R.string.status_unknown),
}
