/*
 * Adapts one stored target to several unrelated callback interfaces. Each override casts target to
 * the one type that method needs and forwards the call, so an instance works only for the
 * interface whose method matches its target's real type. Any other call throws ClassCastException.
 */
package app.offlinemaps

import C.c0_2
import com.google.android.material.search.SearchBar
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.here.sdk.maploader.CatalogUpdateInfo
import com.here.sdk.maploader.CatalogsUpdateInfoCallback
import com.here.sdk.maploader.MapLoaderError
import i8.x_2
import i8.y_2
import java.io.File
import app.repo.RepoResource
import v.B_2

internal class DelegatingCallback(
    private val target: Any,
) : CatalogsUpdateInfoCallback,
    i8.e_2,
    io.sentry.util.runtime.a_2.a_3,
    sdk.pendo.io.d6.j_2,
    d2.b_2.c_2,
    androidx.core.view.accessibility.b_2 {
    override fun h(container: y_2): Any? {
        return RemoteConfigRegistrar.a(target as x_2, container)
    }

    /**
     * Both branches complete the completer with null and return the same string. The only
     * difference is whether the log line and task.a.l(true) run first.
     */
    override fun c(completer: d2.b_2.a_2): Any? {
        val task = target as B_2.g_2
        if (!task.e.o()) {
            completer.a(null)
        } else {
            c0_2.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch")
            task.a.l(true)
            completer.a(null)
        }
        return "EnableTorchInternal"
    }

    override fun test(value: Any?): Boolean {
        return sdk.pendo.io.g9.k_2.j(target as Cc.l_2, value)
    }

    override fun run(): Any {
        return (target as File).mkdirs()
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = enabled
    }

    /**
     * A new CatalogsUpdateResult is built for every call, so nothing carries over between catalog
     * results.
     */
    override fun apply(error: MapLoaderError?, catalogs: List<CatalogUpdateInfo>?) =
        CatalogsUpdateResult(target as GalroRoLoader).apply(error, catalogs)
}
