/*
 * Lays out the permission explanation screen as a scrollable column with a header, an icon and
 * explanatory text, above a fixed row holding Continue and Cancel chips. The outer column fills
 * the screen inside the system and navigation bar insets. The caller supplies the horizontal
 * padding and both click handlers.
 */
package app.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ChipComponents
import com.talsatro.android.R

@Composable fun ExplanationScreen(
    padding: Dp,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    // Because systemBarsPadding comes before background, the background colour is drawn only
    // inside the inset area, not behind the bars.
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding()
                .background(MaterialTheme.colorScheme.background)
                .navigationBarsPadding()
    ) {
        // Scrollable explanation area filling the space above the buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = padding, end = padding, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 64 dp top padding places the header well below the status bar area.
            Text(
                text = stringResource(R.string.explanation_header),
                modifier = Modifier.padding(top = 64.dp),
                style = MaterialTheme.typography.headlineMedium
            )

            // The icon takes 65% of the column width and stays square through aspectRatio(1f), so
            // its height follows the screen width.
            Image(
                painter = painterResource(R.drawable.ic_questionmark_circle),
                contentDescription = stringResource(R.string.appIcon),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(0.65f)
                    .aspectRatio(1f)
            )

            Spacer(Modifier.weight(1f))

            Text(text = stringResource(R.string.explanation_text))

            Spacer(Modifier.weight(1f))
        }

        // The button row sits outside the scroll area, so it stays at the bottom however long the
        // text is. It repeats the text column's side and bottom padding so the edges line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding, end = padding, bottom = 16.dp)
        ) {
            ChipComponents.ActionChip(text = stringResource(R.string.continueText), onClick = onContinue)
            // The weighted spacer pushes Continue to the start edge and Cancel to the end edge.
            Spacer(Modifier.weight(1f))
            ChipComponents.ActionChip(text = stringResource(R.string.cancel), onClick = onCancel)
        }
    }
}
