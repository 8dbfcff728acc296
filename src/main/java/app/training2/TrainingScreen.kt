/*
 * Chooses the lesson UI from the view model's state: lesson content with a Next action, the
 * question screen, or signature capture. All of these share one screen scaffold, and back presses
 * are blocked.
 */
package app.training2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.R
import app.ui.compose2.ActionItem
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SectionedItems
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.OverflowMode
import com.talsatro.ui.signature.showTitledSignature

@Composable
fun TrainingScreen(viewModel: LessonViewModel) {
    // The LiveData becomes a flow once per view model and is collected with lifecycle awareness;
    // the initial null renders nothing.
    val state = remember(viewModel) { viewModel.state.asFlow() }.collectAsStateWithLifecycle(null).value
    // The app bar shows only for content, and the navigation icon is hidden on the question and
    // signature states.
    val hideNavigation = state is LessonState.Loaded || state is LessonState.Loading

    ViewModelScreen(
        viewModel = viewModel,
        titleRes = R.string.title_activity_lesson,
        settings = ScreenSettings(
            includeAppbar = state is LessonState.Content,
            hideNavigationIcon = hideNavigation,
        ),
        actions = {
            if (state is LessonState.Content) {
                SectionedItems(
                    items = listOf(
                        ActionItem(
                            nameRes = R.string.action_next,
                            overflowMode = OverflowMode.ALWAYS,
                            doAction = NextPressHandler(viewModel),
                        ),
                    ),
                )
            }
        },
    ) { paddingValues ->
        when (val s = state) {
            is LessonState.Content -> {
                // Video progress goes through VideoProgressHandler, which marks the video complete
                // past 90%.
                LessonScreen(s, paddingValues, viewModel.videoListener, VideoProgressHandler(viewModel))
            }
            is LessonState.Loaded -> {
                TrainingComponents.QuestionScreen(s.question, paddingValues, AnswerPressHandler(viewModel))
            }
            is LessonState.Loading -> {
                showTitledSignature(paddingValues, SignatureHandler(viewModel))
            }

            else -> {}
        }
    }
    // Enabled with an empty body, this consumes every system back press while the screen is shown.
    BackHandler(enabled = true) {}
}
