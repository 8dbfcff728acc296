package app.scanner

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The scanner's viewfinder: a framed area over the camera preview where the label is aimed. */
@Composable
fun ScannerContent(modifier: Modifier = Modifier) {
    Box(modifier.size(280.dp, 160.dp).border(2.dp, Color.White, RoundedCornerShape(12.dp)))
}
