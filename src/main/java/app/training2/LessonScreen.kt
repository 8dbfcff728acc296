package app.training2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.RemoteImage
import app.lessons.R
import app.logging.debugLog
import app.ui.compose2.MapHost
import app.ui.compose2.MarkdownView
import app.ui.compose2.OutlinedStopChip
import app.ui.compose2.isTablet
import app.ui.compose2.spacerHeight16
import app.ui.compose2.spacerHeight4
import V7.H_2
import e1.w_2
import h5.U_2
import app.callbacks.V_2
import n4.g_2
import java.util.Collections

/**
 * Draws the lesson top to bottom. Subtitle, image, video and footer are each left out when null,
 * so no empty slot remains.
 */
@Composable fun LessonScreen(state: LessonState.Content, paddingValues: PaddingValues, onVideoError: LessonViewModel.PlayerListener, content: @Composable () -> Unit) {
    // The background comes before both paddings, so the colour fills the padded area. The caller's
    // insets are added on top of the fixed 16dp.
    Column(modifier = Modifier.fillMaxWidth(1f).verticalScroll(rememberScrollState(), true).background(MaterialTheme.colors.primary, RectangleShape).padding(16.dp).padding(paddingValues), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        spacerHeight4()
        state.subtitle?.let {
            OutlinedStopChip(text = it, colour = Color(0xFF0277BD), style = w_2.f)
        }
        spacerHeight16()
        Text(text = state.title, style = MaterialTheme.typography.subtitle1)
        spacerHeight16()
        Text(text = state.lessonDescription, style = MaterialTheme.typography.subtitle1)
        spacerHeight16()
        state.imageUrl?.let {
            val modifier = Modifier.fillMaxSize(1f)
            val model = g_2.a_2(LocalContext.current)
            model.c = it
            RemoteImage(model.a(), stringResource(R.string.content_lesson_image), modifier, LessonComposables.imagePlaceholder)
        }
        state.videoUrl?.let {
            // The width is 90% of the column on tablets and full width elsewhere, and the height
            // follows from 16:9. For example, 360dp wide gives about 202.5dp tall. Centring splits
            // the tablet inset evenly.
            val modifier = Modifier.fillMaxWidth(if (isTablet()) .9f else 1f).aspectRatio(16 / 9f).align(Alignment.CenterHorizontally)
            val clippingBuilder = U_2.a_2.a_3()
            U_2.c_2.a_2()
            val streamKeys: List<Any?> = Collections.emptyList()
            val subtitles = H_2.Y
            // Live playback settings are all left unset
            val liveBuilder = U_2.d_2.a_2()
            liveBuilder.a = Long.MIN_VALUE + 1
            liveBuilder.b = Long.MIN_VALUE + 1
            liveBuilder.c = Long.MIN_VALUE + 1
            liveBuilder.d = -Float.MAX_VALUE
            liveBuilder.e = -Float.MAX_VALUE
            val requestMetadata = U_2.g_2.A
            val uri = Uri.parse(it)
            // The stream is always declared as an HLS playlist by its MIME type, whatever the URL
            // looks like.
            val localConfiguration = if (uri != null) U_2.f_2(uri, "application/x-mpegURL", null, streamKeys, subtitles) else null

            // The caller's composable goes to the video host as its custom messages.
            MapHost(modifier,
                    player = U_2("", U_2.b_2(clippingBuilder), localConfiguration, liveBuilder.a(), V_2.V0, requestMetadata),
                    onVideoError = onVideoError,
                    customMessages = content
            )
        }
        spacerHeight4()
        state.footer?.let {
            MarkdownView(
                    markdown = it,
                    style = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
                    selectable = true
            )
        }
        spacerHeight4()
    }
    // This runs on every recomposition of LessonScreen, not only the first.
    debugLog("TrainingLesson")
}
