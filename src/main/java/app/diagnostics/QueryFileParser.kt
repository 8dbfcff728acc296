/*
 * Keeps one untyped value from whichever constructor ran; parseFile reads the file's text and
 * parses it with that value cast to QueryEngine, returning null on IOException, and b casts the
 * value to String.
 */
package app.diagnostics

import java.io.File
import java.io.IOException

class QueryFileParser : FileParser, z3.d_2 {
    @JvmField
    var value: Any? = null

    constructor(query: String) {
        this.value = query
    }

    constructor(value: List<*>?) {
        this.value = value
    }

    constructor()

    override fun parseFile(file: File): Any? {
        return try {
            val text = FileUtils.readText(file)
            (value as QueryEngine).parse(text) as LogEntry?
        } catch (e: IOException) {
            null
        }
    }

    override fun b(): String? {
        return value as String?
    }

    override fun a(program: z3.c_2?) {
    }
}
