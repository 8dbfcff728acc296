package app.manager

import com.google.firebase.perf.metrics.Trace

/**
 * The Firebase performance traces that are running, by name. StartupManager keeps its
 * "performStartupTasks" trace here so that the success path and the failure path stop the same
 * trace, and a repeated run reuses it.
 */
class OrderedMapHolder {
    val traces: MutableMap<String, Trace> = LinkedHashMap()
}
