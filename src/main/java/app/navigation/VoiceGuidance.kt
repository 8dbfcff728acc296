package app.navigation

import android.content.Context
import android.speech.tts.TextToSpeech
import com.here.sdk.navigation.EventText

class VoiceGuidance(context: Context) {
    /**
     * Uses the application context. The init status is delivered to SpeechListener.
     */
    val tts: TextToSpeech = TextToSpeech(context.applicationContext, SpeechListener())
    var ready: Boolean = true
    var status: Int = 0

    /**
     * Speaks the navigator's voice message. Nothing is spoken and the counter does not advance
     * while voice is disabled; each utterance gets its own id from the counter.
     */
    fun onEventText(eventText: EventText) {
        val text = eventText.text
        if (ready) {
            timber.log.Timber.i("Voice message: " + text)
            val utteranceId = "pa.F" + status++
            val result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
            if (result != TextToSpeech.SUCCESS) {
                timber.log.Timber.i("Error when speaking using Android's TextToSpeech: $result")
            }
        }
    }
}
