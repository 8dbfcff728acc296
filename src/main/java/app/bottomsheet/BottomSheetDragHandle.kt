package app.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** The grip bar on top of a sheet that can be dragged (the annotation editor's sheet). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDragHandle() {
    BottomSheetDefaults.DragHandle()
}
