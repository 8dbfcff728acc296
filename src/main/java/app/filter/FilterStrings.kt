/*
 * Gathers the stop filter menu's string resource ids as properties, each read from R.string.
 */
package app.filter

import app.R

/** The string resources of the stop filter menu (app/route/menu). */
object FilterStrings {
    /**
     * Each value is an Int resource id and must be resolved through a Context to get its text.
     */
    val stop_filter_hide_preference_notice = R.string.stop_filter_hide_preference_notice
    val stop_filter_type = R.string.stop_filter_type
    val stop_filter_status = R.string.stop_filter_status
    val label_classifications = R.string.label_classifications
    val stop_filter_other = R.string.stop_filter_other
    val stop_filter_time_label = R.string.stop_filter_time_label
    val action_clear = R.string.action_clear
}
