/*
 * Renders map marker icons in Compose. drawMarker uses the filled style when a marker is selected
 * and passes its type to markerIcon. markerIcon maps the type to a vector image and a tint color,
 * and takes its size from the type's scale unless an override is given. drawIcon then paints a
 * circle behind a centered icon. Types without their own case fall back to the draft drawable and
 * the default color.
 */
package app.map.marker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.Wc
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.RemoveRoad
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import app.R

/**
 * Each color is an ARGB value whose leading FF makes it fully opaque.
 */
val defaultColor = Color(0xFF1570B8)
val parkingColor = Color(0xFF20A0F0)
val mapColor = Color(0xFFF59F2A)
val doorColor = Color(0xFF12753A)
val removeRoadColor = Color(0xFFB8321A)
val wcColor = Color(0xFF75B52A)

@Composable
fun drawIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    color: Color,
    filled: Boolean,
    size: Dp,
) {

    // A filled marker shows a white icon on a colored circle, otherwise a colored icon on white
    val innerTintColor = if (filled) Color.White else color

    Box(
        modifier = modifier
            .size(size)
            .drawBehind {
                // With no radius or center given, the circle fills the box at half its smaller
                // side.
                drawCircle(color = if (filled) color else Color.White)
            },
        contentAlignment = Alignment.Center,
    ) {

        // The icon takes 85% of the box, so a thin ring of the circle stays visible; a 40 dp
        // marker gets a 34 dp icon.
        Icon(
            modifier = Modifier.size(size * 0.85f),
            imageVector = icon,
            contentDescription = null,
            tint = innerTintColor,
        )
    }
}

@Composable
fun markerIcon(
    type: MarkerType,
    filled: Boolean,
    sizeOverride: Dp? = null,
) {

    val icon = when (type) {
        MarkerType.DOOR -> ImageVector.vectorResource(R.drawable.door_open_24px)
        MarkerType.WC -> Icons.Filled.Wc
        MarkerType.PARKING -> Icons.Filled.LocalParking
        MarkerType.REMOVE_ROAD -> Icons.Outlined.RemoveRoad
        MarkerType.DRAFT -> ImageVector.vectorResource(R.drawable.draft_24px)
        MarkerType.MAP -> Icons.Outlined.Map
        else -> ImageVector.vectorResource(R.drawable.draft_24px)
    }
    val tintColor = when (type) {
        MarkerType.DOOR -> doorColor
        MarkerType.WC -> wcColor
        MarkerType.PARKING -> parkingColor
        MarkerType.REMOVE_ROAD -> removeRoadColor
        MarkerType.MAP -> mapColor
        else -> defaultColor
    }

    // Without sizeOverride, the diameter is the type's scale read as dp.
    drawIcon(
        icon = icon,
        color = tintColor,
        filled = filled,
        size = sizeOverride ?: type.scale.dp,
    )
}

@Composable
fun drawMarker(
    marker: Marker,
    selected: Boolean = false,
) {

    markerIcon(marker.type, filled = selected)
}
