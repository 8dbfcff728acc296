/*
 * Joins elements with separator, applying transform when given and otherwise appending character
 * sequences and chars as they are and other values through toString. So listOf("a", 1, null) gives
 * "a, 1, null", and an empty list gives "".
 */
package text.util

fun List<*>.joinToString(
    separator: String = ", ",
    transform: ((Any?) -> CharSequence)? = null,
): String {
    val sb = StringBuilder()
    sb.append("")
    val iterator = iterator()
    var count = 0
    while (iterator.hasNext()) {
        val element = iterator.next()
        count++
        if (count > 1) sb.append(separator)
        if (transform != null) {
            sb.append(transform(element))
        } else {
            when (element) {
                is CharSequence? -> sb.append(element)
                is Char -> sb.append(element)
                else -> sb.append(element.toString())
            }
        }
    }
    sb.append("")
    return sb.toString()
}

fun throwUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)
