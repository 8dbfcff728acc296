/*
 * Draws the inspections screen. showInspectionsScreen gets an InspectionsViewModel from Koin and
 * hosts its content inside a ViewModelScreen titled with the inspections string.
 * showInspectionsContent maps a Result of inspection items to one of four views. Loading shows a
 * centered spinner, and Error shows an icon with a generic message. A successful empty list also
 * shows an icon with a generic message, while a non-empty list is drawn in a full-size LazyColumn.
 * The onComplete callback is passed unchanged down to the list content, which calls it with a
 * DVIRType.
 */
package app.inspection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPasteOff
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mainviewmodel.MainViewModel
import app.result.Result
import com.talsatro.base.api.models.dvir.DVIRType
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import org.koin.androidx.compose.koinViewModel

object InspectionsScreens {

    @Composable
    fun showInspectionsScreen(
        mainViewModel: MainViewModel,
        onNavigate: () -> Unit,
    ) {
        // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition
        // reuses the same view model and its running collection instead of starting another.
        val viewModel: InspectionsViewModel = koinViewModel()

        ViewModelScreen(
            viewModel = viewModel,
            titleRes = R.string.inspections,
            onNavButtonPressed = onNavigate,
            settings = ScreenSettings(true, true),
        ) {
            // The content object is built from both view models and called with the argument that
            // ViewModelScreen passes to this lambda.
            InspectionScreenContent(viewModel, mainViewModel)(it)
        }
    }

    @Composable
    fun showInspectionsContent(
        state: Result<List<InspectionItem>>,
        onComplete: (DVIRType) -> Unit,
    ) {

        when (state) {
            is Result.Loading -> {
                showLoadingState()
            }
            is Result.Error -> {
                showErrorState()
            }
            is Result.Success -> {
                val items = state.data
                // An empty success gets its own view, so an empty LazyColumn is never shown. For
                // example, data with no PRE or POST checklist arrives here as an empty list.
                if (items.isEmpty()) {
                    showEmptyState()
                } else {
                    showInspectionList(items, onComplete)
                }
            }
        }

    }

    @Composable
    fun showLoadingState() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    @Composable
    fun showEmptyState() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The Column is centered in the full-size Box, and its children are centered
            // horizontally, so the icon sits above the message.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Filled.ContentPasteOff, contentDescription = "No inspections")
                Text(text = stringResource(id = R.string.empty_message_generic))
            }
        }
    }

    @Composable
    fun showErrorState() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Outlined.Error, contentDescription = "Error")
                Text(text = stringResource(id = R.string.error_message_generic))
            }
        }
    }

    @Composable
    fun showInspectionList(
        items: List<InspectionItem>,
        onComplete: (DVIRType) -> Unit,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The LazyListScope receiver is passed to the content object so it can add the rows to
            // this column.
            InspectionListContent(items, onComplete)(this)
        }
    }

}
