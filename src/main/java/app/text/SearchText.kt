package app.text

import java.text.Normalizer
import java.util.Locale

private val combiningMarks = Regex("\\p{Mn}+")

/**
 * The form search compares in: trimmed, lower case, accents dropped ("  Zoë " gives "zoe"). Both the
 * typed query and the searched text go through it.
 */
fun normalizeSearchText(text: String): String =
    combiningMarks.replace(Normalizer.normalize(text.trim(), Normalizer.Form.NFD), "").lowercase(Locale.ROOT)
