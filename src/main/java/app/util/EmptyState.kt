package app.util

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow that holds nothing yet; logout puts fresh ones in place of a session's state. */
fun <T> emptyState(): MutableStateFlow<T?> = MutableStateFlow(null)
