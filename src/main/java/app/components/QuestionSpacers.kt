package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Gap between a question's step progress bar and its "Question x of y" label. */
@Composable
fun ProgressSpacer() = Spacer(modifier = Modifier.height(16.dp))

/** Gap between the "Question x of y" label and the question text. */
@Composable
fun QuestionSpacer() = Spacer(modifier = Modifier.height(8.dp))
