/*
 * One adapter implements several unrelated callback interfaces. Each override casts target to the
 * type its caller needs, so a non-null target of another type fails with ClassCastException on its
 * first call. Only accept reads kind: 4 routes to VisualGuideBase.c, and any other value goes to
 * the p8 handler. The other overrides handle the start of a capture session, the result of a
 * Crashlytics enqueue, speaking navigation event text, and plain delegations.
 */
package app.callbacks

import C0.j2_2
import F.K0_2
import F.N0_2
import com.here.sdk.navigation.EventText
import com.here.sdk.navigation.EventTextListener
import io.sentry.j1_2
import java.io.File
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuideBase

/**
 * Shared callback holder; [kind] selects the behaviour where one interface
 * method serves several callers.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    g6.n_2.a_2,
    j1_2.a_2,
    X6.a_2,
    EventTextListener,
    sdk.pendo.io.d6.e_2,
    sdk.pendo.io.d6.j_2,
    r.a_2 {

    override fun a(unused: N1.a_2?) {
        val options = N1.a_2(4)
        (target as io.sentry.S_2).N(options)
    }

    override fun accept(value: Any?) {
        when (kind) {
            4 -> VisualGuideBase.c(target as VisualGuideBase?, value as PendoCommand?)
            else -> sdk.pendo.io.p8.a_2.c_2.f(target as sdk.pendo.io.p8.a_2.c_2?, value as Boolean?)
        }
    }

    override fun apply_2(input: Any?): Any? {
        val session = target as v.w0_2
        input as Void?
        val captureConfig = session.d
        // In any other session state the call changes nothing and still returns null.
        if (session.i == v.w0_2.a_2.SESSION_INITIALIZED) {
            val surfaces = session.h.b()
            val processorSurfaces = ArrayList<N0_2>()
            for (surface in surfaces) {
                // A surface that is not an N0_2 fails the cast on the next line.
                j2_2.i("Surface must be SessionProcessorSurface", surface is N0_2)
                processorSurfaces.add(surface as N0_2)
            }
            session.g = v.L_2(captureConfig, processorSurfaces)
            C.c0_2.a("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + session.m + ")")
            session.a.h()
            // The state advances before the pending configuration f and the stored j are applied,
            // and j is then cleared so it is applied only once.
            session.i = v.w0_2.a_2.ON_CAPTURE_SESSION_STARTED
            val pendingConfig: K0_2? = session.f
            if (pendingConfig != null) {
                session.f(pendingConfig)
            }
            if (session.j != null) {
                session.d(session.j)
                session.j = null
            }
        }
        return null
    }

    override fun f(task: X6.i): Any? {
        val enqueued: Boolean
        if (task.m()) {
            val report = task.i() as o8.x_2
            val logger = l8.f_2.a
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c())
            val reportFile: File = report.b()
            // A failed delete is only logged; the result stays true because the enqueue itself
            // succeeded.
            if (reportFile.delete()) {
                logger.b("Deleted report file: " + reportFile.path)
            } else {
                logger.d("Crashlytics could not delete report file: " + reportFile.path, null)
            }
            enqueued = true
        } else {
            io.sentry.android.core.b0.f(
                task.h(),
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport"
            )
            enqueued = false
        }
        return enqueued
    }

    override fun invoke(listener: Any?) {
        (listener as i0_2.c_2).m((target as g0_2).n)
    }

    override fun onEventTextUpdated(eventText: EventText) {
        val handler = target as app.navigation.VoiceInstructionHandler
        val text = eventText.text
        // With voice disabled, the event is dropped: nothing is logged, spoken or counted.
        if (handler.voiceEnabled) {
            val log = timber.log.Timber.Forest
            log.i("Voice message: " + text)
            // Post-increment gives each utterance a distinct id per handler: the first is pa.F0,
            // the next pa.F1.
            val utteranceId = "pa.F" + handler.utteranceCount++
            val result = handler.textToSpeech.speak(text, 0, null, utteranceId)
            // Queue mode 0 above is TextToSpeech.QUEUE_FLUSH, which drops pending speech; any
            // non-zero return, such as ERROR (-1), is logged with its code.
            if (result != 0) {
                log.i(image.async.MessageText.withCode(result, "Error when speaking using Android's TextToSpeech: "))
            }
        }
    }

    override fun test(value: Any?): Boolean {
        return sdk.pendo.io.f9.a_2.g(target as Cc.l_2?, value)
    }
}
