package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Drag handle at the top of a bottom sheet whose content fits while collapsed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetHandle() {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        BottomSheetDefaults.DragHandle()
    }
}

/**
 * Drag handle of a sheet that is expanded or holds more than its collapsed height shows: drawn in
 * the primary colour so the reader sees that the sheet can be dragged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpandedSheetHandle() {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
    }
}

/** Top of a sheet shown in a compact panel, which is not dragged: only the gap of a handle. */
@Composable
fun CompactSheetHeader() {
    Spacer(Modifier.height(16.dp))
}

@Composable
fun AppIconButton(
    imageVector: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(imageVector = imageVector, contentDescription = contentDescription, tint = tint)
    }
}
