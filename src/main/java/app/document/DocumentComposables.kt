/*
 * Shows a driver's documents with Jetpack Compose. DocumentScreen gets DocumentsViewModel from
 * Koin and collects its state. With no documents it shows the empty message; otherwise it passes
 * the state to DocumentSurface, which adds the scaffold padding and light theming before
 * DocumentLayout picks a layout. Phones get one list of cards, and tablets get a two-column card
 * grid beside a narrower column of full images. Every card and image goes through DocumentImage,
 * and card clicks go back to the view model through onDocumentClick.
 */
package app.document

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ImageNotSupported
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.Navigator
import app.ui.compose2.AppTheme
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.image.NetworkImage
import app.ui.compose2.isTablet
import com.talsatro.base.api.models.DriverDocument
import org.koin.androidx.compose.koinViewModel

@Composable
fun DocumentLayout(
    state: DocumentScreenState,
    onClick: (DriverDocument) -> Unit
) {
    if (isTablet()) {
        DocumentRow(state, onClick)
    } else {
        DocumentList(state, onClick)
    }
}

@Composable
fun DocumentCard(
    document: DriverDocument,
    onClick: (DriverDocument) -> Unit
) {
    Card {
        // The click handler sits on the Column inside the Card, so a tap anywhere on the image
        // area reports this document.
        Column(Modifier.clickable { onClick(document) }) {
            DocumentImage(document)
        }
    }
}

@Composable
fun DocumentScreen(
    navigator: Navigator
) {
    val vm = koinViewModel<DocumentsViewModel>()
    // Besides the view model, ViewModelScreen gets a fixed resource ID, the drawer-open callback
    // and settings asking for an app bar with a drawer button. The content lambda receives that
    // scaffold's padding.
    ViewModelScreen(
        vm,
        2131886360,
        navigator::openDrawer,
        ScreenSettings(includeAppbar = true, includeDrawerMenuButton = true),
        content = { paddingValues ->
            val state by vm.state.collectAsState()
            // With no documents the screen shows its empty message instead of the list.
            if (state.documents.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(paddingValues)) {
                    DocumentTitle(vm.emptyMessage)
                }
            } else {
                DocumentSurface(state, paddingValues, vm::onDocumentClick)
            }
        }
    )
    // Uses the same vm instance as ViewModelScreen, so effects come from the view model whose
    // state is on screen.
    HandleViewModelEffects(vm)
}

@Composable
fun DocumentSurface(
    state: DocumentScreenState,
    paddingValues: PaddingValues,
    onClick: (DriverDocument) -> Unit
) {
    // darkTheme is fixed to false, so this area ignores any dark setting around it.
    AppTheme(darkTheme = false) {
        Box(Modifier.padding(paddingValues)) {
            DocumentLayout(state, onClick)
        }
    }
}

// Falls back to a default message when no title resource is given.
@Composable
fun BoxScope.DocumentTitle(@StringRes titleRes: Int?) {
    val title = stringResource(titleRes ?: 2131886355)

    // Alignment.Center needs BoxScope, which is why this is a BoxScope extension and can only be
    // called inside a Box.
    Text(
        text = title,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(16.dp),
        color = MaterialTheme.colors.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h4
    )
}

@Composable
fun DocumentImage(document: DriverDocument) {
    // Height follows width at a 1.77 ratio, so a 360dp-wide card is about 203dp tall (360 / 1.77 ≈
    // 203.4).
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1.77F)
    ) {
        // A null request means the document has nothing to load, and the placeholder branch is
        // drawn instead.
        val request = rememberDocumentImageRequest(document)
        if (request == null) {
            // No image available: show a placeholder icon with a label.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.ImageNotSupported,
                    contentDescription = stringResource(2131886357),
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colors.error
                )
                Text(
                    text = stringResource(2131886357),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.h5
                )
            }
        } else {
            // The request is built on each composition of this branch, and the trailing lambda
            // hands NetworkImage a progress indicator as its slot content.
            NetworkImage(
                request.build(),
                stringResource(2131886267),
                Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun DocumentList(
    state: DocumentScreenState,
    onClick: (DriverDocument) -> Unit
) {
    // Puts 16dp around the whole list and 16dp between cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(state.documents) { document ->
            DocumentCard(document, onClick)
        }
    }
}

@Composable
fun DocumentRow(
    state: DocumentScreenState,
    onClick: (DriverDocument) -> Unit
) {
    Row(Modifier.fillMaxSize()) {
        // The grid has weight 2 and the image column weight 1, and they split what the fixed 1dp
        // divider leaves. In a 901dp row that gives about 600dp and 300dp. With no documents only
        // the grid is present, so it takes the full width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .weight(2F)
                .fillMaxHeight(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(state.documents) { document ->
                DocumentCard(document, onClick)
            }
        }
        // DocumentScreen already shows the empty message for an empty list, so this guard only
        // matters when DocumentRow is called some other way.
        if (state.documents.isNotEmpty()) {
            Divider(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
            )
            LazyColumn(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxHeight(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The same documents are repeated here as bare images, with no card and no click
                // handling.
                items(state.documents) { document ->
                    DocumentImage(document)
                }
            }
        }
    }
}
