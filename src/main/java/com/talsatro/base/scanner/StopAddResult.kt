/*
 * Lists two results: quick-adding a stop, or editing its details.
 */
package com.talsatro.base.scanner

enum class StopAddResult {
    QUICK_ADD_STOP,
    EDIT_STOP_DETAILS,
}
