package theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap between a section's title and its body, or between two sections. */
@Composable
fun SectionSpacer() = Spacer(Modifier.height(16.dp))
