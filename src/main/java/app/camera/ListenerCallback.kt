/*
 * Holds callbacks that act on target. Path clicks go through a node registry, accept picks a Pendo
 * handler by kind, attach stores a request completer, and icon replies go to IconProvider.a.
 */
package app.camera

import Cc.l_2

import adapter.CallbackFutures

import android.app.Activity
import android.content.Intent

import com.here.sdk.mapview.IconProvider
import com.here.sdk.mapview.IconProviderError
import com.here.sdk.mapview.IconProviderInternal

import java.util.ArrayList

import model.Path

import routing.ClickHandlerNode
import routing.Node
import routing.NodeRegistry
import routing.ViewState

import scene.SceneMap

import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.activities.PendoGuideVisualActivity

class ListenerCallback(
    val target: Any?,
    val kind: Int
) : CallbackFutures.Resolver<Any?>, IconProviderInternal.CreateIconCallback, SceneMap.PathClickListener,
    sdk.pendo.io.d6.e_2<Any?> {

    /**
     * Uses the same order as shape clicks. A ViewState bound to this path is asked first; if it
     * does not return true, the walk moves to the next node without trying that node's handler.
     * Other ClickHandlerNodes are tried in turn until one returns true.
     */
    override fun onPathClick(path: Path?) {
        val owner = target as NodeRegistry
        for (node in owner.nodes as ArrayList<Node>) {
            var handled = false
            if (node is ViewState) {
                if (node.target.equals(path)) {
                    val callback = node.onClick
                    if (callback != null) {
                        handled = callback.invoke(path) == true
                    }
                    if (handled) {
                        return
                    }
                    continue
                }
            }
            if (node !is ClickHandlerNode) continue
            val value = node.pathClick.value as l_2?
            if (value != null) {
                handled = value.invoke(path) == true
            }
            if (handled) {
                break
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            // Kind 3 forwards a PendoCommand. Any other kind passes o as the Activity and target
            // as the Intent.
            3 -> PendoGuideVisualActivity.k(target as PendoGuideVisualActivity?, o as PendoCommand?)
            else -> {
                val s1 = target as Intent?
                sdk.pendo.io.h9.c_2.b(o as Activity?, s1)
            }
        }
    }

    /**
     * Keeps the completer as the tracker's requestCompleter; the returned string tags the future.
     */
    override fun attach(f: CallbackFutures.Completer<Any?>?): Any? {
        (target as RequestTracker).requestCompleter = f
        return "RequestCompleteFuture"
    }

    override fun onCreateIconReply(bs: ByteArray?, s1: String?, e: IconProviderError?) {
        IconProvider.a(target as IconProvider.IconCallback?, bs, s1, e)
    }
}
