/*
 * Draws one annotation in the bottom sheet and builds the display data it uses from an API
 * annotation. The item wrapper forces a light theme and hands its work to the details composable.
 * On each layout the details report their width, and while collapsed they also report their height
 * plus the navigation bar inset. Whether the note's text gets cut off is saved in state, and that
 * state picks both the handle style and the space left at the bottom. toAnnotationDisplay builds
 * the created and expiry text from the formatter clock's current date.
 */
package app.bottomsheet

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api2.formatTemporal
import app.map.marker.markerIcon
import app.map.marker.toMarkerInfo
import app.support3.TimeFormatter
import app.ui.compose2.AppIconButton
import app.ui.compose2.AppTheme
import app.ui.compose2.CompactSheetHeader
import app.ui.compose2.ExpandedSheetHandle
import app.ui.compose2.spacerWeight as HorizontalSpacer
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.SheetHandle
import app.ui.compose2.SmallSpacer
import com.talsatro.base.api.models.MapAnnotation
import java.time.LocalDate

@Composable
fun AnnotationItem(
    item: AnnotationDisplay,
    onEdit: (AnnotationDisplay) -> Unit,
    onWidthChanged: (Int) -> Unit,
    expanded: Boolean,
    isCompact: Boolean
) {
    // The light scheme is used whatever the system setting is, but the marker icon below still
    // reads night mode from the system configuration.
    AppTheme(darkTheme = false) {
        AnnotationItemDetails(item, expanded, isCompact, onEdit, onWidthChanged)
    }
}

@Composable
fun AnnotationItemDetails(
    item: AnnotationDisplay,
    expanded: Boolean,
    isCompact: Boolean = false,
    onEdit: (AnnotationDisplay) -> Unit,
    onWidthChanged: (Int) -> Unit = {},
    onHeightChanged: (Int) -> Unit = {}
) {
    val density = LocalDensity.current
    // This bottom navigation bar inset is added to the reported height and is also the default
    // size of the space at the bottom.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Set when the note text does not fit into its collapsed line limit
    var noteOverflows by remember { mutableStateOf(false) }
    Column {
        // The padding modifier comes after the position callback, so the sizes it reports include
        // the 16 dp margins.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    onWidthChanged(coordinates.size.width)
                    // Height is reported only while collapsed, so expanding leaves the parent's
                    // collapsed size as it was. The inset is turned into pixels to match the
                    // measured size: for example, 300 px plus a 48 px inset gives 348.
                    if (!expanded) {
                        onHeightChanged(coordinates.size.height + with(density) { bottomPadding.roundToPx() })
                    }
                }
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            if (isCompact) {
                CompactSheetHeader()
            } else {
                // The plain handle shows only when the sheet is collapsed and the note fits; a
                // cut-off note or an expanded sheet gets the expanded handle.
                if (!noteOverflows && !expanded) {
                    SheetHandle()
                } else {
                    ExpandedSheetHandle()
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                val isLightMode =
                    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
                markerIcon(item.markerInfo.type, isLightMode)
                SmallSpacer()
                Text(text = item.type, style = MaterialTheme.typography.titleMedium)
                HorizontalSpacer()
                AppIconButton(
                    modifier = Modifier.offset(x = 8.dp, y = 0.dp),
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "Edit",
                    tint = MaterialTheme.colorScheme.primary,
                    onClick = { onEdit(item) }
                )
            }
            SmallSpacer()
            // When the note is null, neither the text nor its spacer is drawn.
            item.note?.let { note ->
                Text(
                    text = note,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (expanded) Int.MAX_VALUE else 3,
                    onTextLayout = { result -> noteOverflows = result.hasVisualOverflow },
                    style = MaterialTheme.typography.bodyMedium
                )
                SmallSpacer()
            }
            Text(
                text = item.address,
                style = MaterialTheme.typography.bodyMedium.copy(fontStyle = FontStyle.Italic)
            )
            SmallSpacer()
            item.expires?.let { expires ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Outlined.HourglassEmpty,
                        contentDescription = "Expires icon",
                        modifier = Modifier.size(16.dp),
                        tint = LocalAppColors.current.onSurfaceVariant
                    )
                    Text(
                        text = expires,
                        color = LocalAppColors.current.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                SmallSpacer()
            }
        }
        if (!isCompact) {
            // Compact layouts add no space at the bottom; otherwise the space is 120 dp while the
            // note is cut off, and just the navigation bar inset when it is not.
            Spacer(Modifier.size(if (noteOverflows) 120.dp else bottomPadding))
        }
    }
}

/**
 * A null selectedId never matches, so the result is then never marked as selected.
 */
fun MapAnnotation.toAnnotationDisplay(selectedId: Long?): AnnotationDisplay {
    val createdText = TimeFormatter.formatDateYearAtTime(created)
    val expires = expiresAt
    val nowLocalDate = TimeFormatter.clock.currentDate()
    val expiresText = if (expires != null) {
        // LocalDate.from needs expiresAt to hold a date; a temporal without one throws a
        // DateTimeException.
        val expiresLocalDate = LocalDate.from(expires)
        // With today's date as N, an expiry on N reads today and one on N plus one reads tomorrow;
        // any other day, past days included, is shown as an M/d/yy date.
        when {
            expiresLocalDate.isEqual(nowLocalDate) ->
                "Expires today"

            expiresLocalDate.isEqual(nowLocalDate.plusDays(1)) ->
                "Expires tomorrow"

            else ->
                "Expires ${expires.formatTemporal("M/d/yy")}"
        }
    } else null
    return AnnotationDisplay(
        id = id,
        type = type.display,
        markerInfo = toMarkerInfo(),
        address = normalizedAddress?.takeIf { it.isNotEmpty() } ?: location.locationDisplay,
        note = notes,
        expires = expiresText,
        createdText = createdBy?.displayName?.let { userName ->
            "Created by $userName on $createdText"
        },
        selected = selectedId == this.id
    )
}
