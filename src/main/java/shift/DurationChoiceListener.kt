package shift

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/** Keeps the index of the break length chosen in the duration dialog. */
class DurationChoiceListener(private val chosen: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        chosen.element = which
    }
}
