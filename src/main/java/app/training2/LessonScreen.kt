/*
 * Renders a lesson's Content state as a single vertically scrolling column. It shows an optional
 * subtitle chip, the title and description, an optional image, an optional HLS video and an
 * optional markdown footer, separated by spacers. Each optional part is skipped when its field is
 * null. Video errors go to the supplied listener, and playback progress reaches the content
 * callback. A screen view named TrainingLesson is tracked after the column.
 */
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
import coil.compose.SubcomposeAsyncImage
import app.lessons.R
import app.analytics.TrackScreenView
import app.ui.compose2.MarkdownView
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.isTablet
import app.ui.compose2.LargeSpacer
import app.ui.compose2.SmallSpacer
import androidx.media3.common.MediaItem
import app.ui.compose2.MapHostComposables
import coil.request.ImageRequest

/**
 * The content callback is used only inside the video block, so it is never invoked when videoUrl
 * is null.
 */
@Composable fun LessonScreen(state: LessonState.Content, paddingValues: PaddingValues, onVideoError: LessonViewModel.VideoErrorListener, content: (Long, Long) -> Unit) {
    // The background is applied before both paddings, so it covers the full area, while content
    // sits inside 16dp plus the caller's paddingValues.
    Column(modifier = Modifier.fillMaxWidth(1f).verticalScroll(rememberScrollState(), true).background(MaterialTheme.colors.primary, RectangleShape).padding(16.dp).padding(paddingValues), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SmallSpacer()
        state.subtitle?.let {
            OutlinedStopChip(text = it, backgroundColor = Color(0xFF0277BD), textColor = Color.White)
        }
        LargeSpacer()
        Text(text = state.title, style = MaterialTheme.typography.subtitle1)
        LargeSpacer()
        Text(text = state.lessonDescription, style = MaterialTheme.typography.subtitle1)
        LargeSpacer()
        state.imageUrl?.let {
            val modifier = Modifier.fillMaxSize(1f)
            // The image request is built with the current composition's context and the URL as its
            // data; LoadingPlaceholder shows until the image arrives.
            val model = ImageRequest.Builder(LocalContext.current)
            model.data(it)
            SubcomposeAsyncImage(model.build(), stringResource(R.string.content_lesson_image), modifier, loading = LoadingPlaceholder)
        }
        state.videoUrl?.let {
            // Width is 90% on tablets and full width elsewhere, and the height comes from the 16:9
            // ratio; for example, a 360dp width gives a 202.5dp height.
            val modifier = Modifier.fillMaxWidth(if (isTablet()) .9f else 1f).aspectRatio(16 / 9f).align(Alignment.CenterHorizontally)
            // Clipping, DRM, stream keys, subtitles, live playback settings, metadata and media id
            // are all left at the builder's defaults (unset)
            val mediaItemBuilder = MediaItem.Builder()
            val uri = Uri.parse(it)
            // The MIME type declares the URI an HLS playlist whatever its extension.
            mediaItemBuilder.setUri(uri).setMimeType("application/x-mpegURL")

            // The caller's progress callback gets the video host's position and duration.
            MapHostComposables.MapHost(modifier,
                    mediaSource = mediaItemBuilder.build(),
                    binderListener = onVideoError,
                    listener = { position, duration -> content(position as Long, duration as Long) }
            )
        }
        SmallSpacer()
        state.footer?.let {
            // The footer is parsed as markdown in body1 style at 16sp, with text selection
            // enabled.
            MarkdownView(
                    markdown = it,
                    style = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
                    selectable = true
            )
        }
        SmallSpacer()
    }
    // Runs in the same composition as the column, so it is called on each recomposition of
    // LessonScreen.
    TrackScreenView("TrainingLesson")
}
