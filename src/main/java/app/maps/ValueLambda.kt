/*
 * Runs one of five behaviours, chosen by kind, behind a capture-free Function1: it accepts a
 * LatLng without acting, passes a String or Int through, sets navigation to pop up to messages, or
 * extracts a dialog option's id.
 */
package app.maps

import androidx.navigation.NavOptionsBuilder
import app.messages.PopUpInclusive
import app.ui.compose2.DialogOption
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function1

/**
 * Single-argument callback without captured state whose body is selected by [kind].
 */
class ValueLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // The LatLng is only cast, so a non-LatLng argument throws.
            arg as LatLng
            Unit
        }
        // Returns the argument itself after checking it is a String.
        1 -> arg as String
        2 -> {
            val builder = arg as NavOptionsBuilder

            // Navigation pops back to the messages route, with PopUpInclusive passed as the
            // popUpTo argument.
            builder.popUpTo("messages", PopUpInclusive)
            Unit
        }
        // Kind 3 returns the Int unchanged; kind 4 and above return the option's id.
        3 -> arg as Int
        else -> (arg as DialogOption).id
    }
}
