/*
 * Wraps a single untyped resolver whose actual type depends on the constructor used: a completion
 * object of type j_2, a chain of cached sources built from a PendingEvent, or nothing at all. In
 * the last case resolver stays uninitialised, and reading it throws. resolveClass and onResult
 * each cast resolver to the type they expect.
 */
package app.resolve

import L1.s_2

import X6.j_2

import app.provider.CachedSource
import app.provider.ResourceSource
import app.sources.ModeSource
import app.support.ResolverSource

import com.google.android.gms.common.api.Status

import id.g_2

class ResolverHolder {
    lateinit var resolver : Any

    constructor(completion: j_2) {
        this.resolver = completion
    }

    constructor(event : PendingEvent) {
        val classResolver = ClassResolver(event)
        // Order matters: each later source takes the earlier ones as inputs, and every one is
        // wrapped through CachedSource.of.
        val modeSource: ResourceSource = CachedSource.of(ModeSource(classResolver, 2))
        val dependentSource: ResourceSource = CachedSource.of(DependentSource(classResolver, modeSource))
        val resolverSource: ResourceSource = CachedSource.of(ResolverSource(classResolver))
        val combinedSource: ResourceSource =
            CachedSource.of(CombinedSource(dependentSource, resolverSource, classResolver))
        resolver = CachedSource.of(RootSource(combinedSource))
    }

    constructor()

    fun resolveClass(target: g_2): Sc.e_2? {
        return (resolver as ClassResolver).resolveClass(target)
    }

    fun onResult(result: s6.a_2) {
        val status = result as Status
        val completion = resolver as j_2
        // A Status whose f is 0 or negative calls b(null). A positive f, for example 1, calls a
        // with the value s_2.k builds from the status.
        if (status.f <= 0) {
            completion.b(null)
            return
        }
        completion.a(s_2.k(status))
    }
}
