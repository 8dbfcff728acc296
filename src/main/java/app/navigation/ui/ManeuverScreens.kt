/*
 * Draws the turn-by-turn directions UI. Each maneuver is rendered as an optional distance row with
 * a divider, an optional icon, and its instruction text. The maneuver list reaches the screen in
 * one of two ways: full-screen under AppTheme(false), or as a centered panel inside a BoxScope.
 * Both ways hand the same StopSelectionListener to ManeuverListWrapper. The panel also routes the
 * system back gesture to that listener's onClose, which the top bar's arrow calls as well.
 */
package app.navigation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.support2.isNullOrUnset
import app.ui.compose2.AppTheme
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.isTablet
import app.ui.modifiers.panelStyle

/**
 * Renders one maneuver entry.
 */
@Composable
fun renderManeuver(maneuver: ManeuverData) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp)
    ) {
        // A distance of 0 or less hides both the distance label and the divider.
        if (maneuver.distance > 0) {
            // Distance label followed by a separator line filling the rest of the row
            Row(
                modifier = Modifier
                    .padding(start = if (isTablet()) 38.dp else 35.dp)
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // formatDistance returns empty text for distances under 50 ft, so a short positive
                // distance shows only the divider.
                Text(
                    text = formatDistance(
                        resources = LocalContext.current.resources,
                        meters = maneuver.distance
                    ),
                    style = MaterialTheme.typography.h4.copy(
                        fontSize = if (isTablet()) 20.sp else 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // weight(1f) gives the divider whatever row width the label leaves over.
                Divider(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(8.dp),
                    color = Color(0xFFBDBDBD).copy(alpha = 0.5f),
                    thickness = 1.dp
                )
            }
        }
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The !! below assumes that this check rules out a null icon.
            if (!isNullOrUnset(maneuver.icon)) {
                Icon(
                    painter = painterResource(maneuver.icon!!),
                    contentDescription = "",
                    modifier = Modifier
                        .width(if (isTablet()) 38.dp else 35.dp)
                        .padding(end = 8.dp)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The instruction text always uses ManeuverStage.FAR, whatever the maneuver's
                // distance is.
                Text(
                    text = maneuver.buildAnnotatedText(LocalContext.current.resources, ManeuverStage.FAR),
                    modifier = Modifier,
                    style = MaterialTheme.typography.h5.copy(
                        fontWeight = FontWeight.Medium,
                        lineHeight = 1.1.em
                    )
                )
            }
        }
    }
}

/**
 * elevation 0 draws the bar with no shadow. The back arrow calls the same onClose used by the
 * maneuver panel's back handler.
 */
@Composable
fun renderTopBar(callbacks: StopSelectionListener) {
    TopAppBar(
        title = { Text(text = "Directions") },
        navigationIcon = {
            IconButton(onClick = { callbacks.onClose() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = LocalAppColors.current.topBarBackground,
        elevation = 0.dp
    )
}

/**
 * This is the only path that applies AppTheme(false). renderManeuverPanel inherits whatever theme
 * surrounds it.
 */
@Composable
fun renderManeuverList(maneuvers: List<ManeuverData>, callbacks: StopSelectionListener) {
    AppTheme(false) {
        ManeuverListWrapper(maneuvers, callbacks)
    }
}

@Composable
fun BoxScope.renderManeuverPanel(maneuvers: List<ManeuverData>, exposeList: Boolean, callbacks: StopSelectionListener) {
    // When exposeList is false nothing is composed, BackHandler included, so back presses reach
    // other handlers.
    if (!exposeList) return
    Surface(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxHeight(0.99f)
            .padding(4.dp)
            .panelStyle()
    ) {
        ManeuverListWrapper(maneuvers = maneuvers, callbacks = callbacks)
    }
    // Keying remember on callbacks keeps the same lambda across recompositions until a different
    // listener is passed in.
    val onBack = remember(callbacks) { { callbacks.onClose() } }
    BackHandler(onBack = onBack)
}
