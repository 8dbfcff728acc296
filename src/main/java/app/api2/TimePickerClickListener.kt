/*
 * Passes the time picker's hour and minute to a callback when its confirm button is clicked. The
 * values are read at click time, and the clicked view is ignored.
 */
package app.api2

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker

internal class TimePickerClickListener(
    private val timeSelected: (hour: Int, minute: Int) -> Unit,
    private val picker: MaterialTimePicker
): View.OnClickListener {
    override fun onClick(v: View?) {
        timeSelected(picker.hour, picker.minute)
    }
}
