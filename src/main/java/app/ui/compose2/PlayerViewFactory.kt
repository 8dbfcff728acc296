package app.ui.compose2

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/**
 * Builds the view that shows [player] inside MapHostComposables.MapHost. In compact mode only
 * play/pause and the time bar are offered: previous, next, rewind and fast-forward are hidden.
 */
class PlayerViewFactory(
    private val context: Context,
    private val compactMode: Boolean,
    private val player: Player,
) : (Context) -> View {
    override fun invoke(ignored: Context): View = PlayerView(context).also { view ->
        view.player = player
        if (compactMode) {
            view.setShowPreviousButton(false)
            view.setShowNextButton(false)
            view.setShowRewindButton(false)
            view.setShowFastForwardButton(false)
        }
    }
}
