/*
 * Opens a dialog for picking a 15- or 30-minute break for one worked-shift item, and preselects
 * the option that matches the item's current span. The choice listener and the OK listener share
 * one IntRef, so the OK handler receives the index picked in the list together with the item.
 */
package com.talsatro.ui.workedshifts

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.Duration
import kotlin.jvm.internal.Ref
import shift.BreakDurationClickListener
import shift.CancelClickListener
import shift.DurationChoiceListener
import shift.WorkedShiftDialogDataItem
import uiresources.R

internal class EditBreakDurationFunction(
    private val receiver: WorkedShiftReviewActivity,
) : (WorkedShiftDialogDataItem) -> Unit {
    override fun invoke(dataItem: WorkedShiftDialogDataItem) {
        val h1Local = dataItem.endLocal
        // With no end time the span is zero. Any span other than exactly 15 minutes preselects the
        // 30-minute option at index 1, for example 12:00 to 12:20. A span of 12:00 to 12:15 gives
        // index 0.
        val duration =
            if (h1Local == null) Duration.ZERO else Duration.between(dataItem.startLocal, h1Local)
        val chosenClick = duration.toMinutes() == 15L

        val mSelectedItem = if (chosenClick) 0 else 1
        // Shared between the choice listener and the positive button
        val chosenRef = Ref.IntRef()
        chosenRef.element = mSelectedItem
        MaterialAlertDialogBuilder(receiver).apply {
            setTitle(R.string.worked_shift_review_select_duration)
            setSingleChoiceItems(
                arrayOf<CharSequence>(
                    receiver.getString(R.string.worked_shift_review_15_minutes_break),
                    receiver.getString(R.string.worked_shift_review_30_minutes_break)
                ),
                mSelectedItem,
                DurationChoiceListener(chosenRef)
            )
            setNegativeButton(receiver.resources.getString(R.string.action_cancel), CancelClickListener())
            setPositiveButton(
                receiver.resources.getString(R.string.action_ok),
                BreakDurationClickListener(chosenRef, receiver, dataItem)
            )
        }.create().show()
    }
}
