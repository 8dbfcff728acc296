package app.dialogs

import androidx.fragment.app.FragmentManager
import app.timeoff.TimeOffViewModel
import app.admin.DateRangeOrDarkModeRef
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.ZoneOffset

/**
 * Opens the date-range picker for a time-off request. A confirmed range (UTC-midnight epoch
 * milliseconds, as the picker gives them) replaces the request's days.
 */
fun showDateRangePicker(manager: FragmentManager, viewModel: TimeOffViewModel) {
    val picker = MaterialDatePicker.Builder.dateRangePicker().build()
    picker.addOnPositiveButtonClickListener { range ->
        val first = range.first ?: return@addOnPositiveButtonClickListener
        val second = range.second ?: return@addOnPositiveButtonClickListener
        DateRangeOrDarkModeRef(viewModel, 1)(
            Instant.ofEpochMilli(first).atOffset(ZoneOffset.UTC).toLocalDate().atStartOfDay(),
            Instant.ofEpochMilli(second).atOffset(ZoneOffset.UTC).toLocalDate().atStartOfDay()
        )
    }
    picker.show(manager, "Date Range Picker")
}
