package app.util

/** Whether locally loaded data counts as cached: present, and not an empty collection. */
fun wrapResult(value: Any?): Boolean = value != null && (value !is Collection<*> || value.isNotEmpty())
