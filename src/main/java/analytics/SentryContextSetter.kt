/*
 * Implements three callback interfaces in one object. W passes second to first.c.g, e copies a key
 * and a number onto a scope, and a fills Sentry baggage entries from a scope and SDK options. The
 * casts fix what first and second must hold, so each instance only suits the interface it was
 * built for.
 */
package analytics

import io.sentry.S_2
import io.sentry.j1_2
import io.sentry.l1_2
import io.sentry.protocol.t_2
import io.sentry.v2_2

/**
 * Shared callback; what [first] and [second] hold depends on which interface invokes it.
 */
class SentryContextSetter(
    val first: Any?,
    val second: Any?
) : l1_2, e5.b_2.a_2, j1_2.a_2 {
    override fun W(): Any? {
        @Suppress("UNCHECKED_CAST")
        (first as c5.m_2).c.g(second as Iterable<Nothing>)
        return null
    }

    override fun e(scope: S_2) {
        val key = first as String
        val value = second as Number
        // When scope.M() is null nothing is written; otherwise the number is stored as text, e.g.
        // 1.5 as "1.5".
        val user = scope.M() ?: return
        scope.o(user)
        scope.s(key, value.toString())
    }

    override fun a(toSent: N1.a_2) {
        val baggage = toSent.d as io.sentry.c_2
        // The block runs only while baggage.f is true and ends by setting it false, so a second
        // call with the same baggage skips it unless f is set again.
        if (baggage.f) {
            val scope = first as S_2
            val propagationContext = scope.z()
            val replayId = scope.m()
            baggage.c("sentry-trace_id", (propagationContext.b as t_2).toString())

            val options = second as v2_2
            baggage.c("sentry-public_key", options.retrieveParsedDsn().b)
            baggage.c("sentry-release", options.getRelease())
            baggage.c("sentry-environment", options.getEnvironment())
            // The replay id entry is added only when it differs from t_2.s.
            if (t_2.s != replayId) {
                baggage.c("sentry-replay_id", replayId.toString())
            }
            baggage.c("sentry-transaction", null)

            if (baggage.f) {
                baggage.c = null
            }
            baggage.c("sentry-sampled", null)
            baggage.f = false
        }
    }
}
