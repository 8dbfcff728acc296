package app.navigation

import android.content.Context
import android.speech.tts.TextToSpeech

class VoiceGuidance(context: Context) {
    /**
     * Uses the application context. The init status is delivered to SpeechListener.
     */
    val tts: TextToSpeech = TextToSpeech(context.applicationContext, SpeechListener())
    var ready: Boolean = true
    var status: Int = 0
}
