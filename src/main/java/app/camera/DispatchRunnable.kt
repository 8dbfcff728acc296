/*
 * Runs one of several deferred actions chosen by kind, casting target and arg to what that action
 * needs. One action finishes a capture job and reports its error. Another attaches a processor
 * output surface and records it. A third removes arg from target's b and c members, and any other
 * kind forwards to GlideListener.a.
 */
package app.camera

import app.camera.analysis.CaptureError
import app.camera.analysis.DispatchTask
import app.camera.analysis.SurfaceOutput

import android.graphics.drawable.Drawable

import androidx.fragment.app.T_2

import preconditions.Checks

import processing.DefaultProcessor
import processing.SurfaceCloseListener

import sdk.pendo.io.listeners.glide.GlideListener

import threads.ThreadChecks

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // Must run on the main thread. An already finished tracker is skipped, so a second
            // dispatch for the same job does nothing.
            0 -> {
                val g = (target as CaptureJob).tracker
                ThreadChecks.requireMainThread()
                if (!g.finished) {
                    // The capture future must already be done when the final result arrives;
                    // checkState throws otherwise.
                    Checks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        g.captureFuture.delegate.isDone()
                    )
                    g.markFinished()
                    val error = arg as CaptureError?
                    ThreadChecks.requireMainThread()
                    val request = g.request
                    // The error, which may be null, reaches the request's app executor through
                    // DispatchTask kind 1.
                    request.appExecutor().execute(DispatchTask(1, request, error))
                }
            }
            1 -> {
                val owner = target as DefaultProcessor
                val b = owner.executor
                val p0 = arg as SurfaceOutput
                // The surface is provided on the processor's executor with a close listener bound
                // to this output, attached to the renderer, then stored in outputSurfaces under
                // the output.
                val surface = p0.provideSurface(b, SurfaceCloseListener(owner, p0))
                owner.renderer.attachOutput(surface)
                owner.outputSurfaces[p0] = surface
            }
            2 -> {
                val t = target as T_2
                val a = arg as T_2.a_2?
                t.b.remove(a)
                t.c.remove(a)
            }
            else -> GlideListener.a(target as GlideListener?, arg as Drawable?)
        }
    }
}
