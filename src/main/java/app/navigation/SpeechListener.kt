package app.navigation

import android.speech.tts.TextToSpeech

/** Takes the init status of VoiceGuidance's text-to-speech engine; it holds nothing, so it logs it. */
class SpeechListener : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        timber.log.Timber.d("TextToSpeech init status: $status")
    }
}
