package app.ui2

import androidx.compose.ui.text.AnnotatedString

/**
 * Display text of a stop's SID; a stop without one shows nothing.
 */
object SidFormatter {
    fun format(sid: String?): AnnotatedString = AnnotatedString(sid.orEmpty())
}
