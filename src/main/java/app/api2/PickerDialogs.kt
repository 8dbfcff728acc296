/*
 * Shows material date and time pickers from a fragment manager and passes the user's confirmed
 * choice to a callback. The date picker limits choices to one side of today. The time picker
 * presets the hour and minute when given, and a separate click listener reads them back.
 */
package app.api2

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

fun FragmentManager.showDatePicker(
    now: Long? = null,
    future: Boolean = true,
    title: String?,
    onDateSelected: (selected: Long) -> Unit
) {
    val build = MaterialDatePicker.Builder.datePicker()
    // The preset selection is in UTC epoch milliseconds, the same unit the callback receives.
    now?.let { build.setSelection(now) }

    title?.let(build::setTitleText)

    val constraints = CalendarConstraints.Builder()

    // Both validators use today in UTC milliseconds as the dividing point; future chooses whether
    // days from today onward or days on the earlier side stay selectable.
    if (future) {
        val calendarConstraint = DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds())
        constraints.setValidator(calendarConstraint)
    } else {
        constraints.setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))
    }

    build.setCalendarConstraints(constraints.build())
    val picker = build.build()
    // The callback runs only when the confirm button is pressed; cancelling or dismissing the
    // dialog calls nothing.
    val listener = MaterialPickerOnPositiveButtonClickListener<Long> { date ->
        onDateSelected(date)
    }

    picker.addOnPositiveButtonClickListener(listener)
    // The tag names this dialog fragment within the manager.
    picker.show(this, "Date Picker")
}

fun FragmentManager.showTimePicker(
    hour: Int?,
    minutes: Int?,
    title: String?,
    militaryTime: Boolean = false,
    timeSelected: (hour: Int, minute: Int) -> Unit
) {
    // The time model is internal to the picker; its builder sets the same arguments. The hour is
    // the 24-hour value, and the picker shows it in the chosen format.
    val builder = MaterialTimePicker.Builder()
        .setTimeFormat(if (militaryTime) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
    // An hour or minute that is not given leaves the builder's default in place.
    hour?.let { builder.setHour(it) }
    minutes?.let { builder.setMinute(it) }
    // Title text is added only when given.
    title?.let { builder.setTitleText(it) }
    val picker = builder.build()

    // The listener reads the picker's hour and minute when confirm is pressed, so the callback
    // gets the values the user chose rather than the presets.
    val listener = TimePickerClickListener(timeSelected, picker)
    picker.addOnPositiveButtonClickListener(listener)
    picker.show(this, "Time Picker")
}
