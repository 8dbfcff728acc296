/*
 * Keeps one untyped value, availableKeySet, and each group of methods casts it to the type that
 * group needs, so only methods matching what was passed in can run without a ClassCastException.
 * Holding Resources, it names ExoPlayer tracks: getTrackName picks a track type, then builds the
 * label with getRoleLabel, getLanguageLabel, createChannelCountLabel and joinNonEmpty. Holding a
 * CancellableContinuation, it resumes a suspended Retrofit call. Holding a ResponseErrorHandler,
 * it forwards response errors. Holding an EncoderConfig, serialize writes through a JsonWriter.
 * Holding a MutableStateFlow, getState and setState read and advance a StateValue.
 */
package app.tracks

import android.content.res.Resources
import android.text.TextUtils
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import app.analytics.service.ResponseErrorHandler
import app.analytics.service.ResponseErrorListener
import app.errors.IllegalStateError
import app.support.FinalState
import app.support.IdleState
import app.support.ProgressState
import app.support.ResettableState
import app.support.StateValue
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import java.io.IOException
import java.io.StringWriter
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Suppress("UNCHECKED_CAST")
class TrackLabelFormatter(val availableKeySet: Any?) : ResponseErrorListener, TrackNameProvider, Callback<Any?> {

    /**
     * The Int decides what is held: 4 stores the result of DeviceQuirks.get, and any other value
     * stores a new flow that starts at IdleState for getState and setState.
     */
    constructor(type: Int) : this(
        when (type) {
            4 -> DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            else -> MutableStateFlow<StateValue>(IdleState)
        }
    )

    /**
     * This is the constructor used by the track naming methods and joinNonEmpty, which all cast
     * the held value to Resources.
     */
    constructor(resources: Resources) : this(availableKeySet = resources)

    override fun onResponseError(
        source: String?,
        code: Int,
        error: IOException?,
        data: ByteArray?,
        headers: Map<String, List<String>>?,
    ) {
        (availableKeySet as ResponseErrorHandler).handleResponseError(source, code, error, data, headers)
    }

    /**
     * Success with a body resumes with that body. Success with a null body, or any unsuccessful
     * response, resumes with an exception instead, so the suspended caller sees a throw.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = availableKeySet as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The method named in the message comes from the request's Invocation tag; if that
                // tag is absent, the !! throws here before the continuation is resumed.
                val method = call.request().tag(Invocation::class.java)!!.method()
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from " + method.declaringClass.name + "." + method.name +
                            " was null but response body type was declared as non-null"
                    )
                )
                return
            }
            continuation.resume(body)
            return
        }
        continuation.resumeWithException(HttpException(response))
    }

    /**
     * Whatever Throwable Retrofit reports is passed on unchanged to the suspended caller.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (availableKeySet as CancellableContinuation<Any?>).resumeWithException(t)
    }

    override fun getTrackName(format: Format): String {
        // When sampleMimeType yields -1, the codecs, dimensions and audio fields decide the type
        // instead.
        var trackType = MimeTypes.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        if (trackType == -1) {
            val codecs = format.codecs
            // Codecs are checked before dimensions and audio fields. For example, width 1280 with
            // no codecs gives 2, and channelCount 2 alone gives 1.
            trackType = when {
                MimeTypes.getVideoMediaMimeType(codecs) != null -> 2
                MimeTypes.getAudioMediaMimeType(codecs) != null -> 1
                width != -1 || height != -1 -> 2
                channelCount != -1 || format.sampleRate != -1 -> 1
                else -> -1
            }
        }
        val resources = availableKeySet as Resources
        val bitrate = format.bitrate
        val trackName = when (trackType) {
            // Type 2 joins role, resolution and bitrate divided by 1,000,000; for example,
            // 1280x720 at 2,500,000 gives the resolution string and 2.5 formatted by
            // exo_track_bitrate.
            2 -> joinNonEmpty(
                getRoleLabel(format),
                if (width != -1 && height != -1) {
                    resources.getString(R.string.exo_track_resolution, width, height)
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else ""
            )
            // Type 1 joins language, channel label and bitrate; any other type, -1 included, uses
            // the language label alone.
            1 -> joinNonEmpty(
                getLanguageLabel(format),
                createChannelCountLabel(channelCount),
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else ""
            )
            else -> getLanguageLabel(format)
        }
        // An empty join means no part had text, and the exo_track_unknown string is returned
        // instead.
        return trackName.ifEmpty { resources.getString(R.string.exo_track_unknown) }
    }

    fun getLanguageLabel(format: Format): String {
        val language = format.language
        // Null, empty and the tag "und" all give no language text.
        val languageText = if (!TextUtils.isEmpty(language) && "und" != language) {
            val sdkInt = Util.SDK_INT
            // Locale.forLanguageTag needs API 21 and Locale.Category needs API 24; older devices
            // use the Locale constructor and the plain default locale.
            val forLanguageTag = if (sdkInt >= 21) {
                Locale.forLanguageTag(language)
            } else {
                Locale(language)
            }
            val defaultLocale = if (sdkInt >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            val displayName = forLanguageTag.getDisplayName(defaultLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Only the first code point is upper-cased in the display locale, so a
                    // surrogate pair counts as one character; "english" becomes "English", and an
                    // IndexOutOfBoundsException leaves the name unchanged.
                    val offsetByCodePoints = displayName.offsetByCodePoints(0, 1)
                    val uppercase = displayName.substring(0, offsetByCodePoints).uppercase(defaultLocale)
                    uppercase + displayName.substring(offsetByCodePoints)
                } catch (e: IndexOutOfBoundsException) {
                    displayName
                }
            } else ""
        } else ""
        // The role label is appended after the language; if both are empty, the format's own label
        // is used, and failing that an empty string.
        var result = joinNonEmpty(languageText, getRoleLabel(format))
        if (TextUtils.isEmpty(result)) {
            val label = format.label
            result = if (!TextUtils.isEmpty(label)) label!! else ""
        }
        return result
    }

    fun getRoleLabel(format: Format): String {
        val resources = availableKeySet as Resources
        var empty = ""
        // Bits 2, 4 and 8 each add one role string, in that order; for example, roleFlags 6 gives
        // the alternate and supplementary strings joined by exo_item_list.
        if (format.roleFlags and 2 != 0) {
            empty = resources.getString(R.string.exo_track_role_alternate)
        }
        val roleFlags = format.roleFlags
        if (roleFlags and 4 != 0) {
            empty = joinNonEmpty(empty, resources.getString(R.string.exo_track_role_supplementary))
        }
        if (roleFlags and 8 != 0) {
            empty = joinNonEmpty(empty, resources.getString(R.string.exo_track_role_commentary))
        }
        // 1088 is 64 + 1024, so either of those bits adds the closed captions string.
        return if (roleFlags and 1088 != 0) {
            joinNonEmpty(empty, resources.getString(R.string.exo_track_role_closed_captions))
        } else {
            empty
        }
    }

    private fun createChannelCountLabel(channelCount: Int): String {
        val resources = availableKeySet as Resources
        // channelCount < 1 already covers -1, so zero and all negative counts give no label.
        if (channelCount == -1 || channelCount < 1) {
            return ""
        }
        return when (channelCount) {
            1 -> resources.getString(R.string.exo_track_mono)
            2 -> resources.getString(R.string.exo_track_stereo)
            // 6 and 7 share the 5.1 string and 8 gets the 7.1 string; 3 to 5 and anything above 8
            // get the generic surround string.
            6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
            8 -> resources.getString(R.string.exo_track_surround_7_point_1)
            else -> resources.getString(R.string.exo_track_surround)
        }
    }

    /**
     * The writer is built from the held EncoderConfig's object encoders, value encoders, fallback
     * encoder and null flag.
     */
    fun serialize(source: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = availableKeySet as EncoderConfig
            val jsonWriter = JsonWriter(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            // The steps run as add, then close, then flush before the text is read. An IOException
            // at any step skips the rest and returns whatever stringWriter holds so far.
            jsonWriter.add(source)
            jsonWriter.close()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
            // Ignored: whatever was written so far is returned.
        }
        return stringWriter.toString()
    }

    /**
     * If the flow holds anything other than a StateValue, the cast throws ClassCastException.
     */
    fun getState(): StateValue {
        val value = (availableKeySet as MutableStateFlow<*>).value
        return value as StateValue
    }

    /**
     * Empty strings are skipped, and the first non-empty one is taken as is. Each later one is
     * merged with the result through exo_item_list, so ("", "English", "Commentary") formats
     * exo_item_list with both words.
     */
    fun joinNonEmpty(vararg values: String): String {
        var result = ""
        for (value in values) {
            if (value.isEmpty()) continue
            result = if (TextUtils.isEmpty(result)) {
                value
            } else {
                (availableKeySet as Resources).getString(R.string.exo_item_list, result, value)
            }
        }
        return result
    }

    fun setState(newState: StateValue) {
        // The loop repeats until compareAndSet succeeds, so a concurrent write between the read
        // and the swap only causes a retry on the fresh value.
        while (true) {
            val holder = availableKeySet as MutableStateFlow<Any?>
            val current = holder.value
            val currentState = current as StateValue
            // ResettableState and IdleState accept any new state, and FinalState never changes;
            // any other StateValue throws IllegalStateError.
            val result = when (currentState) {
                is ResettableState, IdleState -> newState
                is ProgressState -> {
                    // Progress only moves forward: with current 40, a new 30 keeps 40 and a new 60
                    // replaces it, while equal progress keeps the current state.
                    if (newState.progress > currentState.progress) newState else currentState
                }
                is FinalState -> currentState
                else -> throw IllegalStateError()
            }
            // When result is the current value, the swap still runs and ends the loop with nothing
            // changed.
            if (holder.compareAndSet(current, result)) break
        }
    }
}
