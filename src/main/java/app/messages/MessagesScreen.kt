/*
 * Builds the messages screen around a messaging view model provided by Koin. The main view model's
 * banner and the messages state feed a toolbar scaffold whose body is MessagesScaffold, and the
 * route function registers the screen under "messages".
 */
package app.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.mainviewmodel.MainViewModel
import app.analytics.TrackScreenView
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.ScreenSettings
import org.koin.androidx.compose.koinViewModel
import messaging.MessagingViewModel

/**
 * Messages screen: binds the messaging view model to the app scaffold.
 */
@Composable
fun Content(
    content: MainViewModel,
    args: () -> Unit
) {
    val state = koinViewModel<MessagingViewModel>(parameters = MessagingViewModelParameters())
    // Collecting the banner state recomposes the screen when it changes.
    val banner = content.bannerState.collectAsState()
    val current = state.messagesState.value

    ViewModelScreen(
        viewModel = state,
        titleRes = 2131886730,
        onNavButtonPressed = args,
        settings = ScreenSettings(
            includeAppbar = true,
            includeDrawerMenuButton = true
        ),
        banner = banner.value
    ) { paddingValues ->
        MessagesScaffold(state = current, viewModel = state)(paddingValues)
    }

    TrackScreenView("Messages")
}

/**
 * openDrawer becomes the toolbar's navigation button action, and mainViewModel supplies the
 * banner.
 */
fun addMessagesRoute(builder: NavGraphBuilder, mainViewModel: MainViewModel, openDrawer: () -> Unit) {
    builder.composable("messages") { entry -> MessagesRoute(mainViewModel, openDrawer)(this, entry) }
}
