/*
 * Combines several unrelated callback interfaces in one class: HERE logging and scene loading, a
 * double transform, an ExoPlayer bundle creator and listener event, and a consumer and a
 * predicate. The analytics constructors set type to 4 or 5; the primary constructor takes any
 * value. Only invoke looks at type. The other methods forward to shared helpers and keep no state
 * of their own.
 */
package app.location.here

import android.os.Bundle
import app.graphics.DoubleTransform
import app.graphics.TransferFunctions
import app.logging.Logger2 as AppLogger
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.ListenerSet
import com.here.sdk.core.engine.LogAppender
import com.here.sdk.core.engine.LogLevel
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapScene
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.events.ListHandler
import sdk.pendo.io.functions.Consumer
import sdk.pendo.io.functions.Predicate

class SdkCallbacks(val type: Int) : LogAppender, MapScene.LoadSceneCallback,
    DoubleTransform, Bundleable.Creator<Bundleable>, ListenerSet.Event<AnalyticsListener>,
    Consumer<Any?>, Predicate<Any?> {

    // Analytics listener events; the event time and the values are not read
    constructor(eventTime: AnalyticsListener.EventTime) : this(4)

    /**
     * Analytics events that carry an int and two longs map to type 5; the arguments are not read.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        intValue: Int,
        firstLong: Long,
        secondLong: Long
    ) : this(5)

    override fun invoke(arg: AnalyticsListener) {
        when (type) {
            4 -> {
                arg::class
            }

            else -> {
                arg::class
            }
        }
    }

    override fun accept(o: Any?) {
        // The argument must be a List; null or any other type makes the cast throw.
        ListHandler.handle(o as List<*>)
    }

    override fun test(o: Any?): Boolean {
        // The same cast rule applies: a null or non-Boolean argument throws before checkFlag runs.
        return PendoInternal.checkFlag(o as Boolean)
    }

    override fun transform(d: Double): Double {
        return TransferFunctions.evaluate(TransferFunctions.parameters, d)
    }

    /**
     * Each log call creates a fresh HereLogAppender and delegates to it.
     */
    override fun log(logLevel: LogLevel, message: String) = HereLogAppender().log(logLevel, message)

    override fun onLoadScene(mapError: MapError?) {
        // A null MapError means the scene loaded, so only failures are logged.
        if (mapError != null) {
            AppLogger.error("Error loading scene: $mapError")
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The base-36 strings of 0 to 4 are "0" through "4", so the period fields are read from
        // those keys. Missing values fall back to the defaults given here.
        val windowIndex = bundle.getInt(Integer.toString(0, 36), 0)
        val durationUs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L)
        val positionInWindowUs = bundle.getLong(Integer.toString(2, 36), 0)

        // A missing placeholder flag reads as false.
        val isPlaceholder = bundle.getBoolean(Integer.toString(3, 36))
        val adPlaybackStateBundle = bundle.getBundle(Integer.toString(4, 36))
        // Without a nested ad bundle, the period gets AdPlaybackState.NONE.
        val adPlaybackState = if (adPlaybackStateBundle != null) {
            AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle)
        } else {
            AdPlaybackState.NONE
        }

        val period = Timeline.Period()
        // The id and uid stay null; only the window index, timing, ad state and placeholder flag
        // come from the bundle.
        period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
        return period
    }
}
