package app.text

/**
 * The words of a text as the stop mappers split it; the same split as
 * ProviderKind.splitByWhitespace. The delimiters are plain strings, so runs of spaces leave empty
 * words that callers filter out.
 */
fun String.splitByWhitespace(): List<String> =
    split(" ", """\s""", """\s+""", """\s++""")
