/*
 * Gathers many one-method interface implementations in one class, and none of the overrides reads
 * kind. check delegates to CapturePipeline.isConverged with false. onUpdate copies the animator's
 * current value into the view's alpha. The package-info lookup returns null on any failure.
 */
package app.util2

import analytics.PlaybackListener

import android.animation.ValueAnimator
import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.view.View

import com.google.firebase.datatransport.TransportRegistrar

import components.Container
import components.Factory

import events.ListenerEvent

import io.sentry.android.core.A_2

import kotlin.jvm.internal.M_2

import mapping.Transforms

import pipeline.CapturePipeline

import sdk.pendo.io.d6.j_2
import sdk.pendo.io.m3.v_2

import source.LoadInfo
import source.MediaData

import util.ViewAnimations

class MultiCallback(val kind: Int) : sdk.pendo.io.b.b_2, ViewAnimations.UpdateListener,
    io.sentry.android.core.util.a_2.a_3<Any?>, Transforms.Mapper, j_2<Any?>,
    CapturePipeline.ResultListener.Checker, Factory, ListenerEvent<Any?> {

    /**
     * Both secondary constructors only set kind, to 1 and 2 respectively, and keep none of their
     * arguments.
     */
    constructor(i: Int, eventInfo: PlaybackListener.EventInfo?, z: Boolean) : this(1)

    constructor(eventInfo: PlaybackListener.EventInfo?, loadInfo: LoadInfo?, mediaData: MediaData?) : this(2)

    override fun a(s: String?, value: sdk.pendo.io.b.e_2?) {
        sdk.pendo.io.network.interfaces.a_2.e(s, value)
    }

    override fun map(o: Any?): Any? {
        val list = o as List<*>?
        return null
    }

    override fun check(result: TotalCaptureResult?): Boolean =
        CapturePipeline.isConverged(result, false)

    override fun onUpdate(animator: ValueAnimator, view: View) {
        // animatedValue must be a Float, so only an animator producing floats works here; any
        // other value fails the cast.
        view.alpha = animator.animatedValue as Float
    }

    override fun create(container: Container?): Any? = TransportRegistrar.b(container)

    override fun invoke(o: Any?) {
        val listener = o as PlaybackListener
    }

    override fun test(o: Any?): Boolean = sdk.pendo.io.p8.a_2.c_2.h(o as Boolean)

    /**
     * Any Throwable, including the NullPointerException from !! on a null context, yields null;
     * the lookup flags come from A_2.a().
     */
    override fun a(context: Context?): Any? =
        try {
            context!!.packageManager.getPackageInfo(context.packageName, A_2.a())
        } catch (t: Throwable) {
            null
        }

    companion object {
        /**
         * Appends m_.b(c) to the builder and returns its whole content, not just the appended
         * part.
         */
        @JvmStatic
        fun appendDescriptor(m_: M_2, c: Class<*>, builder: StringBuilder): String {
            builder.append(m_.b(c))
            return builder.toString()
        }

        @JvmStatic
        fun parseValue(s: String): v_2 =
            v_2(s).m()
    }
}
