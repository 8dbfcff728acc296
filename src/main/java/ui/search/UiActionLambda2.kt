/*
 * Runs one of four UI actions chosen by caseIndex, casting subject and extra to the types that
 * case needs. The actions are: finishing a search selection, opening a drawer within a coroutine
 * scope, clearing focus before running a callback, or showing a date range picker. When a range is
 * confirmed in the picker, it updates a time-off view model and refetches its data.
 */
package ui.search

import androidx.compose.material3.DrawerState
import androidx.compose.ui.focus.FocusManager
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import app.timeoff.TimeOffViewModel
import app.ui.compose2.openDrawer
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.CoroutineScope

private class UiActionLambda2(
    private val caseIndex: Int,
    private val subject: Any?,
    private val extra: Any
) {

    operator fun invoke() {
        when(caseIndex){
            0 -> {
                (subject as SearchBuilder).run {
                    // The builder's search flag is turned off before onItemSelected receives
                    // extra, so the callback runs with the search already dismissed.
                    showSearch.value = false
                    onItemSelected(extra)
                }
            }
            1 -> (subject as DrawerState).openDrawer(extra as CoroutineScope)
            2 -> {
                (subject as FocusManager).clearFocus(false)
                (extra as () -> Unit).invoke()
            }
            else -> {
                extra as TimeOffViewModel
                (subject as FragmentManager?)?.apply {
                    val onRangeSelected = { range: Pair<Long, Long> ->
                        // only apply a complete range
                        if (range.first != null && range.second != null) {
                            extra.dateStart = range.first
                            extra.dateEnd = range.second
                            extra.fetchTimeOffFromNetwork()
                        }
                    }
                    MaterialDatePicker.Builder.dateRangePicker().apply {
                        // The picker opens with no dates preselected.
                        setSelection(Pair(null, null))
                    }.build().apply {
                        addOnPositiveButtonClickListener { onRangeSelected(it) }
                    }.show(this, "Date Range Picker")
                }
            }
        }
    }
}
