package textutil

/** Keeps the ASCII letters only, so "IL 62701" gives "IL". */
fun String.stripNonLetters(): String = replace(Regex("[^A-Za-z]"), "")
