/*
 * Shows an ETA label above the expected arrival time, which is the current clock time plus the
 * remaining duration.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.support3.TimeFormatter
import app.ui.compose2.isTablet
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Composable
fun EtaContent(durationMillis: Long) {
    // now() is read on every recomposition, so the shown time moves with the clock only when this
    // composable recomposes. For example, 1,800,000 ms at 14:10 gives 14:40 before formatting. A
    // null from formatTime shows as empty text.
    val etaText = TimeFormatter.formatTime(LocalDateTime.now().plus(durationMillis, ChronoUnit.MILLIS)).orEmpty()
    Box {
        Column(
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("ETA",
                    style = MaterialTheme.typography.labelSmall)
            // Tablets get 16sp and other devices 15sp, both bold.
            Text(etaText,
                    style = MaterialTheme.typography.titleLarge.copy(
                            fontSize = if (isTablet()) 16.sp else 15.sp,
                            fontWeight = FontWeight.Bold
                    ))
        }
    }
}
