/*
 * Interface for paged responses whose next and previous links are URLs; the cursor properties read
 * the cursor query value, or the page value when no cursor is present. appendResponse copies
 * another page's links and puts its results before the current ones.
 */
package com.talsatro.base.api.models

import timber.log.Timber
import java.net.URL

interface PaginatedResponse<T> {
    var results: List<T>
    var next: String?
    var previous: String?

    val nextCursor: String?
        get() = next?.extractCursor()

    val previousCursor: String?
        get() = previous?.extractCursor()

    /**
     * A link that is not a valid URL or that has no query string is logged and gives null.
     */
    private fun String.extractCursor(): String? {
        return try {
            val url = URL(this)
            val params = url.query.parseQueryParams()
            params["cursor"] ?: params["page"]
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /** Each pair keeps the text before the first "=" and after the last. */
    private fun String.parseQueryParams(): Map<String, String> =
        split("&").associate { pair -> pair.split("=").let { it.first() to it.last() } }

    fun appendResponse(r: PaginatedResponse<*>) {
        this.previous = r.previous
        this.next = r.next
        this.results = (r.results as List<T>) + this.results
    }
}
