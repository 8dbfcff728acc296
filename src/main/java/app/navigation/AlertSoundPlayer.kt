/*
 * Builds one MediaPlayer from a resource at construction and sets it to play once, with media
 * usage and sonification attributes; callers use it through the public player field.
 */
package app.navigation

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

class AlertSoundPlayer(context: Context) {
    val player = MediaPlayer.create(context, 2131820544).apply {
        isLooping = false
        setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
    }
}
