package app.api2

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.M_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.datepicker.i
import com.google.android.material.datepicker.j_2
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.android.material.timepicker.TimeModel

/**
 * now and the selected value are epoch milliseconds. future chooses between two validators, both
 * built from the same instant.
 */
fun FragmentManager.showDatePicker(
    now: Long? = null,
    future: Boolean = true,
    title: String?,
    onDateSelected: (selected: Long) -> Unit
) {
    val build = MaterialDatePicker.Builder.datePicker()
    // Only preselects a date; it does not bound the range.
    now?.let { build.setSelection(now) }

    title?.let(build::setTitleText)

    val constraints = CalendarConstraints.Builder()

    if (future) {
        val calendarConstraint = i(M_2.f().timeInMillis)
        constraints.setValidator(calendarConstraint)
    } else {
        constraints.setValidator(j_2(M_2.f().timeInMillis))
    }

    build.setCalendarConstraints(constraints.build())
    val picker = build.build()
    // Called only when the positive button is pressed.
    val listener = MaterialPickerOnPositiveButtonClickListener<Long> { date ->
        onDateSelected(date)
    }

    picker.addOnPositiveButtonClickListener(listener)
    picker.h(this, "Date Picker")
}

fun FragmentManager.showTimePicker(
    hour: Int?,
    minutes: Int?,
    title: String?,
    militaryTime: Boolean = false,
    timeSelected: (hour: Int, minute: Int) -> Unit
) {
    // period is derived from the 24-hour value: 12 or later gives 1, earlier gives 0.
    var timeModel = TimeModel().apply {
        hour?.let { h ->
            period = if (h >= 12) 1 else 0
            this.hour = h
        }

        minutes?.let { setMinute(it) }
    }

    if (militaryTime) {
        val oldHour = timeModel.hour
        val oldMinute = timeModel.minute
        // Rebuild the model in 24-hour format, keeping the selected time
        val newFormat = TimeModel(TimeFormat.CLOCK_24H)
        newFormat.setMinute(oldMinute)
        newFormat.period = if (oldHour < 12) 0 else 1
        newFormat.hour = oldHour
        timeModel = newFormat
    }


    val picker = MaterialTimePicker()

    // The picker is configured only through these argument keys. Title text is added only when
    // given; the resource ids, input mode and theme are all 0.
    val bundle = Bundle()
    bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel)

    val mode = 0
    bundle.putInt("TIME_PICKER_INPUT_MODE", mode)

    val titleRes = 0
    bundle.putInt("TIME_PICKER_TITLE_RES", titleRes)
    if (title != null) {
        bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", title)
    }

    bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
    bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)

    val themeResId = 0
    bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", themeResId)
    picker.arguments = bundle

    // The listener keeps the picker so it can read hour and minute when clicked.
    val listener = TimePickerClickListener(timeSelected, picker)
    picker.addOnPositiveButtonClickListener(listener)
    picker.h(this, "Time Picker")
}
