package app.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import app.mainviewmodel.MainViewModel
import app.maps.ValueLambda
import app.navigation.SubzoneMarker
import app.analytics.TrackScreenView
import app.ui.compose2.ScaffoldContent
import app.ui.compose2.ScreenSettings
import app.ui.search.UiActionViewModel
import org.koin.androidx.compose.koinViewModel
import messaging.MessagingViewModel

/**
 * Messages screen: binds the messaging view model to the app scaffold.
 */
@Composable
fun Content(
    content: MainViewModel,
    args: UiActionViewModel
) {
    // The messaging view model comes from Koin, built with MessagingViewModelParameters.
    val state = koinViewModel<MessagingViewModel>(parameters = MessagingViewModelParameters())
    // Observing the banner LiveData recomposes the screen when it changes.
    val banner = content.bannerState.collectAsState()
    val current = state.messagesState.value

    ScaffoldContent(
        viewmodel = state,
        title = 2131886730,
        back = args,
        keyboardSettings = ScreenSettings(
            includeAppbar = true,
            includeDrawerMenuButton = true
        ),
        banner = banner.value
    ) { paddingValues ->
        MessagesScaffold(state = current, viewModel = state)(paddingValues)
    }

    // Binds the view model under the label "Messages".
    TrackScreenView("Messages")
}

/**
 * Registers this screen under the "messages" route.
 */
fun addMessagesRoute(builder: NavGraphBuilder) {
    SubzoneMarker.addRoute(builder, "messages", ValueLambda(2))
}
