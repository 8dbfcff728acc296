package formatting

/** Keeps digits and dots only, so "IL 62701-" gives "62701" and "-3.5" gives "3.5". */
fun String.removeNonNumeric(): String = replace(Regex("[^\\d.]"), "")
