package app.messages

import androidx.navigation.PopUpToBuilder

/** popUpTo options that pop the popUpTo destination too (the messages screen replaces its copy). */
object PopUpInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        // Inclusive also pops the popUpTo destination itself.
        it.inclusive = true
    }
}
