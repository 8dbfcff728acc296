package com.talsatro.base.api.models

import logging.logError
import util.parseQueryParams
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
     * Prefers the cursor parameter and falls back to page; a malformed URL is logged and yields
     * null.
     */
    private fun String.extractCursor(): String? {
        return try {
            val url = URL(this)
            val params = url.query.parseQueryParams()
            params["cursor"] ?: params["page"]
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    fun appendResponse(r: PaginatedResponse<*>) {
        this.previous = r.previous
        this.next = r.nextCursor
        // The new response's results go before the existing ones; this cast is unchecked.
        this.results = (r.results as List<T>) + this.results
    }
}
