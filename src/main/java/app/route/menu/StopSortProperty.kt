package app.route.menu

import androidx.annotation.StringRes
import app.R

/**
 * The properties a stop list can be sorted by. id is the chip's key in the sort menu; labelRes is
 * the chip's text.
 */
enum class StopSortProperty(val id: Int, @StringRes val labelRes: Int) {
    SORT_STOP_ORDER(0, R.string.sort_stop_order),
    SORT_NEW(1, R.string.badge_new),
    SORT_RECIPIENT(2, R.string.sort_recipient),
    SORT_PREM_SVC(3, R.string.stop_premium_service),
    SORT_INSTR(4, R.string.instructions),
    SORT_NOTES(5, R.string.notes);

    val key: Int
        get() = id
}
