/*
 * Shows the connection state as a full-width black strip: NOT_CONNECTED gets the no-connection
 * text in yellow, and any other state gets the weak-connection text in white, followed by an
 * offline icon tinted the same. The icon's vector is built on the first call and kept in a
 * file-level field, so later compositions reuse it.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.network.ConnectionState

/**
 * The connection banner under the app bar (AnimatedVisibilityContent2 kind 0): a black row with the
 * state's text and the cloud-off icon, padded by [contentPadding] and the top app bar insets.
 */
@Composable
fun ConnectionBanner(connectionState: ConnectionState, contentPadding: PaddingValues) {
    AppTheme(false) {
        // The same colour tints the text and the icon; for example ConnectionState.NOT_CONNECTED
        // gives yellow for both.
        val color = when (connectionState) {
            ConnectionState.NOT_CONNECTED -> Color.Yellow
            else -> Color.White
        }

        // The background comes before both paddings, so the black also fills the padded area,
        // including the top app bar insets.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(Color.Black, RectangleShape)
                .padding(contentPadding)
                .windowInsetsPadding(AppBarDefaults.topAppBarWindowInsets),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text picks its string by the same split as the colour.
            val weakConnection = when (connectionState) {
                ConnectionState.NOT_CONNECTED -> R.string.no_connection
                else -> R.string.weak_connection
            }
            Text(
                text = stringResource(weakConnection),
                color = color,
            )
            spacerHeight8()
            Icon(
                imageVector = cloudOffIcon(),
                contentDescription = stringResource(R.string.content_offline),
                tint = color,
            )
        }
    }
}

// Built once and shared by every caller
private var cloudOffCache: ImageVector? = null

private fun cloudOffIcon(): ImageVector {
    // A stored vector is returned as is; only the first call reaches the builder below.
    cloudOffCache?.let { return it }
    // Default size and viewport are both 24, so at default size path coordinates map one to one
    // onto dp; autoMirror false keeps the icon unflipped in right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "Filled.CloudOff",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    // The path is three closed subpaths, each opened by a moveTo and ended by close.
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(19.35f, 10.04f)
    pathBuilder.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
    pathBuilder.curveToRelative(-1.48f, 0.0f, -2.85f, 0.43f, -4.01f, 1.17f)
    pathBuilder.lineToRelative(1.46f, 1.46f)
    pathBuilder.curveTo(10.21f, 6.23f, 11.08f, 6.0f, 12.0f, 6.0f)
    pathBuilder.curveToRelative(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f)
    pathBuilder.verticalLineToRelative(0.5f)
    pathBuilder.horizontalLineTo(19.0f)
    pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
    pathBuilder.curveToRelative(0.0f, 1.13f, -0.64f, 2.11f, -1.56f, 2.62f)
    pathBuilder.lineToRelative(1.45f, 1.45f)
    pathBuilder.curveTo(23.16f, 18.16f, 24.0f, 16.68f, 24.0f, 15.0f)
    pathBuilder.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
    pathBuilder.close()
    pathBuilder.moveTo(3.0f, 5.27f)
    pathBuilder.lineToRelative(2.75f, 2.74f)
    pathBuilder.curveTo(2.56f, 8.15f, 0.0f, 10.77f, 0.0f, 14.0f)
    pathBuilder.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
    pathBuilder.horizontalLineToRelative(11.73f)
    pathBuilder.lineToRelative(2.0f, 2.0f)
    pathBuilder.lineTo(21.0f, 20.73f)
    pathBuilder.lineTo(4.27f, 4.0f)
    pathBuilder.lineTo(3.0f, 5.27f)
    pathBuilder.close()
    pathBuilder.moveTo(7.73f, 10.0f)
    pathBuilder.lineToRelative(8.0f, 8.0f)
    pathBuilder.horizontalLineTo(6.0f)
    pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
    pathBuilder.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f)
    pathBuilder.horizontalLineToRelative(1.73f)
    pathBuilder.close()
    // The black fill is only the vector's own colour; Icon draws it with its tint, here the banner
    // colour.
    val icon = builder.addPath(pathBuilder.nodes, fill = SolidColor(Color.Black)).build()
    // Stored before returning so the next call takes the early return.
    cloudOffCache = icon
    return icon
}
