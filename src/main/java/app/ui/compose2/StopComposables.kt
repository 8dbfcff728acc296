/*
 * Builds the Compose pieces that show a delivery stop: chips and labels derived from a
 * StopDisplay, action buttons, caption lines and headline rows, plus sample stops for previews.
 * StopTags is the main entry point; it places chips in a TagsFlowRow and delegates to
 * BusinessLabel, FlaggedLabel, StopTypeLabel and SidChip, and each of these decides from the
 * stop's fields whether it shows anything. Colours come from MaterialTheme and the LocalGCColors
 * composition local, and each chip's text colour is derived from its background through
 * textColorOn. The chip helpers read only the stop passed in and share no state.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.contentColorOn as textColorOn
import app.ui2.toOrderId
import app.sid.SidChip
import app.ui.compose2.ChipComponents.Banner as IconLabel
import app.ui.compose2.ChipComponents.ChipIcon
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.ChipComponents.StopChipLabel as IconChip
import app.ui.compose2.LocalAppTheme as LocalGCColors
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.NoteAlt
import androidx.compose.material.icons.rounded.Assignment
import androidx.compose.material.icons.rounded.Warning
import app.text.fixedSp
import app.time.formatDateTime
import app.util.isNullOrZero
import com.google.android.gms.maps.model.LatLng
import com.talsatro.G4C.R
import com.talsatro.base.api.models.AddressFlag
import com.talsatro.base.api.models.packages.SignatureLevel
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale

/**
 * Built once when the file's top-level properties are initialised, not per composition. Every
 * entry is a copy of base with a few fields changed, so a new required StopDisplay field only
 * needs to be added to base.
 */
val previewStops: Sequence<StopDisplay> = run {
    val signatureLevel = SignatureLevel.NONE
    val base = StopDisplay(
        stopId = 1,
        seq = 1,
        stopType = StopType2.DELIVERY_STOP,
        totalPackages = 1,
        location = LatLng(0.0, 0.0),
        sidInfo = "1200".toOrderId(),
        stopCompleted = false,
        recipient = "Tester Chester",
        city = "Minneapolis",
        zip = "55416",
        state = "MN",
        streetAddress = "123 Candy Cane LN",
        streetAddressTwo = null,
        streetNumber = "123",
        streetName = "Candy Cane LN",
        stopSignatureLevel = signatureLevel,
        packages = listOf(
            PackageDisplay(
                trackingId = "Tracking 1",
                hasScanned = false,
                signatureLevel = signatureLevel,
                code = null
            )
        )
    )
    // Marks the stop completed and sets only the attempted timestamp, so StopTypeLabel shows the
    // attempted text and StopTime shows a warning chip with the formatted completedTimeText.
    val attemptedStop = base.copy(
        stopCompleted = true,
        attempted = sampleDateTime(),
        completedTimeText = formatDateTime(sampleDateTime(), "h:mm a")
    )
    // Clears attempted so that only delivered is set. The sample then exercises the delivered
    // branches of StopTypeLabel and StopTime without an attempted timestamp alongside it.
    val deliveredStop = attemptedStop.copy(delivered = sampleDateTime(), attempted = null)
    val expressStop = base.copy(
        isExpress = true,
        color = Color.Green.toArgb(),
        stopWindowStatus = StopStatus2.ON_TIME
    )
    val atRiskStop = expressStop.copy(
        stopSignatureLevel = SignatureLevel.INDIRECT,
        stopWindowStatus = StopStatus2.AT_RISK
    )
    val lateStop = expressStop.copy(stopWindowStatus = StopStatus2.LATE)
    // stopCompleted stays false, inherited from base, so StopTypeLabel still shows the express
    // text. StopTime sees attempted set and shows "11:10 AM", but on the error colour with the
    // warning icon, because the LATE status takes precedence over attempted for the background.
    val attemptedExpressStop = expressStop.copy(
        attempted = OffsetDateTime.now(),
        completedTimeText = "11:10 AM",
        stopWindowStatus = StopStatus2.LATE
    )
    val attemptedExpressCopy = attemptedExpressStop.copy()
    // Also not marked completed: StopTime shows a success chip with a check icon, while
    // StopTypeLabel keeps the express label.
    val deliveredExpressStop = expressStop.copy(
        delivered = OffsetDateTime.now(),
        completedTimeText = formatDateTime(sampleDateTime(), "h:mm a")
    )
    val deliveredLateStop = expressStop.copy(
        delivered = OffsetDateTime.now(),
        completedTimeText = formatDateTime(sampleDateTime(), "h:mm a"),
        stopWindowStatus = StopStatus2.LATE
    )
    // Several entries are identical copies, so a preview list shows repeated rows of the same
    // state.
    sequenceOf(
        base,
        base.copy(),
        base.copy(),
        base.copy(),
        base.copy(stopSignatureLevel = SignatureLevel.INDIRECT),
        attemptedStop,
        attemptedStop.copy(),
        attemptedStop.copy(stopWindowStatus = StopStatus2.LATE),
        deliveredStop,
        deliveredStop.copy(),
        base.copy(addressFlagged = true, flagType = AddressFlag.DISTANCE),
        base.copy(),
        expressStop.copy(),
        expressStop.copy(),
        attemptedExpressStop,
        attemptedExpressCopy,
        attemptedExpressCopy.copy(stopWindowStatus = StopStatus2.LATE),
        attemptedExpressStop,
        attemptedExpressStop.copy(stopWindowStatus = StopStatus2.LATE),
        deliveredExpressStop,
        deliveredLateStop
    )
}

/**
 * Returns before any resource lookup when hidden, so nothing is emitted. Large screens get a
 * 50dp-high button with 16dp side padding; other screens get 40dp and 14dp. The overload below
 * repeats this styling, so the two must change together.
 */
@Composable
fun StopActionButton(textRes: Int, iconRes: Int, visible: Boolean, onClick: () -> Unit) {
    if (!visible) return
    val text = stringResource(id = textRes)
    val textStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Medium)
    val horizontalPadding = if (isLargeScreen()) 16.dp else 14.dp
    val contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
    ActionButton(
        text = text,
        icon = ImageVector.vectorResource(id = iconRes),
        backgroundColor = MaterialTheme.colors.primary,
        cornerRadius = 4.dp,
        contentPadding = contentPadding,
        textStyle = textStyle,
        modifier = Modifier.height(if (isLargeScreen()) 50.dp else 40.dp),
        onClick = onClick
    )
}

/**
 * Takes already-resolved text and icon. The caller's modifier comes first, and the
 * screen-dependent height is appended after it.
 */
@Composable
fun StopActionButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector,
    visible: Boolean,
    onClick: () -> Unit
) {
    if (!visible) return
    val textStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Medium)
    val horizontalPadding = if (isLargeScreen()) 16.dp else 14.dp
    val contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
    ActionButton(
        text = text,
        icon = icon,
        backgroundColor = MaterialTheme.colors.primary,
        cornerRadius = 4.dp,
        contentPadding = contentPadding,
        textStyle = textStyle,
        modifier = modifier.height(if (isLargeScreen()) 50.dp else 40.dp),
        onClick = onClick
    )
}

/**
 * A null text renders as an empty string next to a 16dp icon. The same colour tints both the icon
 * and the text.
 */
@Composable
fun IconText(
    text: String?,
    contentDescription: String?,
    imageVector: ImageVector,
    visible: Boolean = true,
    color: Color = MaterialTheme.colors.onSurface,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1
) {
    if (visible) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector, contentDescription, Modifier.size(16.dp), tint = color)
            IconSpacer()
            Text(text ?: "", color = color, style = textStyle)
        }
    }
}

/**
 * Emits nothing for non-business stops, so callers can always invoke it.
 */
@Composable
fun BusinessLabel(stop: StopDisplay) {
    if (stop.isBusiness) {
        IconLabel(text = stringResource(id = R.string.label_business))
    }
}

/**
 * A 1dp line in the app theme's divider colour.
 */
@Composable
fun StopDivider() {
    Divider(color = LocalGCColors.current.divider, thickness = 1.dp)
}

/**
 * The order of the checks below is the order the chips appear in the flow row. showSid, showNotes
 * and showInstructions have no defaults, so every caller must decide them. The new chip is off by
 * default.
 */
@Composable
fun StopTags(
    stop: StopDisplay,
    showNumber: Boolean = true,
    showBusiness: Boolean = true,
    showType: Boolean = true,
    showCompletion: Boolean = true,
    showTag: Boolean = true,
    showSid: Boolean,
    showPackages: Boolean = true,
    showNotes: Boolean,
    showInstructions: Boolean,
    showSignature: Boolean = true,
    showNew: Boolean = false,
    showUnverified: Boolean = true
) {
    TagsFlowRow {
        if (showNew && stop.isNew) {
            OutlinedStopChip(
                text = stringResource(id = R.string.action_new),
                backgroundColor = MaterialTheme.colors.error,
                textColor = MaterialTheme.colors.onError
            )
        }
        if (showNumber) {
            IconLabel(text = stringResource(id = R.string.stop_number_format, stop.seq))
        }
        if (showBusiness) {
            BusinessLabel(stop)
        }
        // Called without a flag because it hides itself when the address is not flagged.
        FlaggedLabel(stop)
        // A completed stop always shows its type label when the completion state is requested
        if (showType || stop.stopCompleted && showCompletion) {
            StopTypeLabel(stop, showCompletion, showTag)
        }
        if (showSid) {
            SidChip(stop.sidInfo)
        }
        if (showPackages) {
            // The first count picks the plural form and the second fills the placeholder; 1
            // package selects the singular form.
            OutlinedStopChip(
                text = pluralStringResource(
                    id = R.plurals.packages_format,
                    count = stop.totalPackages,
                    stop.totalPackages
                ),
                backgroundColor = Color(0xFF333333),
                textColor = Color.White
            )
        }
        if (showNotes) {
            // Notes and instructions only add an icon chip, never their text, and null or empty
            // values add nothing.
            if (!stop.notes.isNullOrEmpty()) {
                ChipIcon(backgroundColor = Color(0xFF333333), icon = Icons.Filled.NoteAlt)
            }
        }
        if (showInstructions) {
            if (!stop.instructions.isNullOrEmpty()) {
                ChipIcon(backgroundColor = Color(0xFF333333), icon = Icons.Rounded.Assignment)
            }
        }
        if (showSignature) {
            // Any signature level other than NONE shows the same edit icon; the level itself is
            // not displayed.
            if (stop.signatureLevel != SignatureLevel.NONE) {
                ChipIcon(backgroundColor = Color(0xFF333333), icon = Icons.Outlined.Edit)
            }
        }
        // Same chip as UnverifiedLabel, written inline so it can be switched off with
        // showUnverified.
        if (showUnverified && stop.isApproximateLocation) {
            OutlinedStopChip(
                text = stringResource(id = R.string.stop_type_display_unverified),
                backgroundColor = Color(0xFFFFEB3B),
                textColor = Color.Black
            )
        }
    }
}

@Composable
fun StopNumber(stop: StopDisplay) {
    IconLabel(text = stringResource(id = R.string.stop_number_format, stop.seq))
}

@Composable
fun TerminalLabel() {
    OutlinedStopChip(
        text = stringResource(R.string.stop_type_terminal),
        backgroundColor = Color(0xFF0277BD),
        textColor = Color.White
    )
}

/**
 * Pairs a fixed local time with the offset that America/Chicago rules give for that same local
 * time, so the result does not depend on the device's time zone. The same LocalDateTime is built
 * twice, once for the time and once to look up the offset.
 */
fun sampleDateTime(): OffsetDateTime {
    val time = LocalDateTime.of(2022, 6, 1, 12, 30).atOffset(
        ZoneId.of("America/Chicago").rules.getOffset(
            LocalDateTime.of(
                2022,
                6,
                1,
                12,
                30
            )
        )
    )
    return time
}

/**
 * Secondary text line in body1 style, using the theme's onSurfaceVariant colour.
 */
@Composable
fun Caption(text: String) {
    Text(
        text = text,
        color = LocalGCColors.current.onSurfaceVariant,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Writes up to two captions: the recipient name in upper case using the device locale, then an
 * address line. The address line joins street, second line, city and zip with ", "; for example
 * street S, city C and zip Z give "S, C, Z". The state is never included.
 */
@Composable
fun StopSubtitle(
    stop: StopDisplay,
    showName: Boolean = true,
    showStreet: Boolean = true,
    showStreetTwo: Boolean = true,
    showZip: Boolean = true,
    showCity: Boolean = true
) {
    if (showName) {
        val recipient = stop.recipient
        if (!recipient.isNullOrEmpty()) {
            Caption(recipient.uppercase(Locale.getDefault()))
        }
    }
    val parts = ArrayList<String>()
    if (showStreet) {
        // Unlike the other parts, the street is added even when blank, which would leave an empty
        // segment before the first comma.
        parts.add(stop.streetAddress)
    }
    if (showStreetTwo) {
        val addressLine2 = stop.streetAddressTwo
        if (addressLine2 != null && !addressLine2.isBlank()) {
            parts.add(addressLine2)
        }
    }
    if (showCity) {
        val city = stop.city
        if (!city.isBlank()) {
            parts.add(city)
        }
    }
    if (showZip) {
        val zip = stop.zip
        if (!zip.isBlank()) {
            parts.add(zip)
        }
    }
    // When every part is hidden or blank, the second caption is left out entirely.
    if (parts.isNotEmpty()) {
        Caption(parts.joinToString(", "))
    }
}

/**
 * Background colour precedence is: completed uses accent, else an exception uses the error colour,
 * else the stop's own colour, else a fixed blue. A null or zero stop colour counts as having no
 * colour. The text precedence is separate, as set out below.
 */
@Composable
fun StopTypeLabel(stop: StopDisplay, showCompletion: Boolean = true, showTag: Boolean = true) {
    val stopColor = stop.color
    val tagColor = if (!stopColor.isNullOrZero()) Color(stopColor!!) else null
    val completed = stop.stopCompleted
    val backgroundColor = if (completed) {
        LocalGCColors.current.accent
    } else if (stop.isException) {
        MaterialTheme.colors.error
    } else if (tagColor != null) {
        tagColor
    } else {
        Color(0xFF0277BD)
    }
    val completedTime = stop.completedTimeText
    // delivered is checked before attempted, so a stop with both timestamps reads as delivered. A
    // completed stop with neither timestamp falls through to the type text.
    val text = if (completed && showCompletion && (stop.delivered != null)) {
        when (stop.stopType) {
            // Every type other than DELIVERY_STOP, including TERMINAL_STOP, uses the picked-up
            // wording once delivered is set.
            StopType2.DELIVERY_STOP -> stringResource(id = R.string.stop_type_delivered, completedTime ?: "")
            else -> stringResource(id = R.string.stop_type_picked_up, completedTime ?: "")
        }
    } else if (completed && showCompletion && stop.attempted != null) {
        stringResource(id = R.string.stop_type_attempted, completedTime ?: "")
    } else {
        val tag = stop.codeText
        // With showTag false an express stop falls back to the plain type text, without its tag.
        if (stop.isExpress && showTag) {
            stringResource(id = R.string.stop_type_express_delivery, tag ?: "")
        } else {
            val typeText = when (stop.stopType) {
                StopType2.DELIVERY_STOP -> stringResource(id = R.string.stop_type_delivery)
                StopType2.PICKUP_STOP -> stringResource(id = R.string.stop_type_pick_up)
                StopType2.TERMINAL_STOP -> stringResource(id = R.string.stop_type_terminal)
            }
            // Example: a DELIVERY_STOP with codeText "A" and showTag true produces the delivery
            // string followed by " A"; a null or empty tag adds nothing.
            typeText + if (!tag.isNullOrEmpty() && showTag) " $tag" else ""
        }
    }
    OutlinedStopChip(
        text = text,
        backgroundColor = backgroundColor,
        textColor = textColorOn(backgroundColor)
    )
}

/**
 * Emits nothing unless the stop's location is approximate.
 */
@Composable
fun UnverifiedLabel(stop: StopDisplay) {
    if (stop.isApproximateLocation) {
        OutlinedStopChip(
            text = stringResource(id = R.string.stop_type_display_unverified),
            backgroundColor = Color(0xFFFFEB3B),
            textColor = Color.Black
        )
    }
}

/**
 * Terminal stops, or any stop failing isStopTypeDeliveryOrPickup, show no package count.
 */
@Composable
fun PackagesCount(stop: StopDisplay) {
    if (!stop.isStopTypeDeliveryOrPickup) return
    OutlinedStopChip(
        text = pluralStringResource(
            id = R.plurals.packages_format,
            count = stop.totalPackages,
            stop.totalPackages
        ),
        backgroundColor = Color(0xFF333333),
        textColor = Color.White
    )
}

@Composable
fun TimeWindowChip(stop: StopDisplay) {
    val missed = stop.stopWindowStatus == StopStatus2.LATE
    val windowText = stop.windowText
    // The window is shown when it was missed or is still set
    val text = if (windowText == null || !missed && stop.deliverBy == null) null else windowText
    if (text != null) {
        val backgroundColor = if (missed) {
            LocalGCColors.current.value.error
        } else {
            LocalGCColors.current.warning
        }
        IconChip(
            text = text,
            backgroundColor = backgroundColor,
            textColor = textColorOn(backgroundColor)
        )
    }
}

/**
 * The chip text is completedTimeText whenever either timestamp is set. If that text is null,
 * nothing is shown and there is no fallback to the ETA.
 */
@Composable
fun StopTime(stop: StopDisplay) {
    var time = stop.completedTimeText
    val delivered = stop.delivered
    val attempted = stop.attempted
    // Stops that are not completed yet show their ETA instead
    if (delivered == null && attempted == null) {
        time = stop.etaText
    }
    if (time != null) {
        // LATE overrides only the background. A late delivered stop is red but still shows the
        // check icon.
        val backgroundColor = if (stop.stopWindowStatus == StopStatus2.LATE) {
            LocalGCColors.current.value.error
        } else if (delivered != null) {
            LocalGCColors.current.success
        } else if (attempted != null) {
            LocalGCColors.current.warning
        } else {
            LocalGCColors.current.neutral
        }
        val textColor = textColorOn(backgroundColor)
        // Open stops get no icon, so their chip shows just the ETA on the neutral colour.
        val icon = if (delivered != null) {
            Icons.Filled.CheckCircle
        } else if (attempted != null) {
            Icons.Rounded.Warning
        } else {
            null
        }
        IconChip(
            text = time,
            backgroundColor = backgroundColor,
            textColor = textColor,
            icon = icon,
            iconTint = textColor
        )
    }
}

/**
 * Shows an error-coloured chip with an icon, and only when the address is flagged.
 */
@Composable
fun FlaggedLabel(stop: StopDisplay) {
    if (stop.addressFlagged) {
        val icon = ImageVector.vectorResource(id = R.drawable.ic_baseline_error_outline_24)
        val text = stringResource(id = R.string.stop_type_flagged)
        OutlinedStopChip(
            text = text,
            backgroundColor = MaterialTheme.colors.error,
            textColor = MaterialTheme.colors.onError,
            icon = icon,
            iconTint = MaterialTheme.colors.onError
        )
    }
}

/**
 * An empty codeText is treated the same as a missing one. The background is the stop's colour when
 * it is non-null and non-zero, otherwise the accent colour.
 */
@Composable
fun TagChip(stop: StopDisplay) {
    val tag = stop.codeText?.takeUnless { it.isEmpty() }
    if (tag != null) {
        val stopColor = stop.color
        val tagColor = if (!stopColor.isNullOrZero()) Color(stopColor!!) else null
        val backgroundColor = tagColor ?: LocalGCColors.current.accent
        IconChip(
            text = tag,
            backgroundColor = backgroundColor,
            textColor = textColorOn(backgroundColor)
        )
    }
}

/**
 * The flag string is resolved even when the label is hidden, because IconHeadline applies visible.
 * The content description is a fixed English string rather than a resource.
 */
@Composable
fun AddressFlagLabel(stop: StopDisplay, visible: Boolean) {
    val text = stringResource(id = stop.flagTypeText)
    val contentDescription = "Address Flag"
    IconHeadline(
        text = text,
        contentDescription = contentDescription,
        visible = visible,
        imageVector = Icons.Rounded.ErrorOutline,
        color = MaterialTheme.colors.error
    )
}

/**
 * The text is upper-cased with Locale.ROOT, so the result does not depend on the device language;
 * StopSubtitle uses the default locale instead.
 */
@Composable
fun IconHeadline(
    text: String?,
    contentDescription: String?,
    visible: Boolean,
    imageVector: ImageVector,
    color: Color = MaterialTheme.colors.onSurface
) {
    if (visible) {
        Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.Top) {
            // Example: a 20dp icon at a font scale of 1.3 becomes 26dp. The padding applied after
            // size is taken from inside that box, shrinking the drawn glyph.
            val iconSize = if (isLargeScreen()) 24.dp else 20.dp
            // The icon follows the user's font scale so it keeps up with the text
            Icon(
                imageVector,
                contentDescription,
                Modifier
                    .size(iconSize * LocalDensity.current.fontScale)
                    .padding(top = 4.dp, end = 4.dp),
                tint = color
            )
            // A null text renders as an empty headline. On small screens 2dp of top padding keeps
            // the text in line with the icon's padding.
            Text(
                (text ?: "").uppercase(Locale.ROOT),
                Modifier.padding(top = if (isLargeScreen()) 0.dp else 2.dp),
                style = TextStyle(
                    fontSize = if (isLargeScreen()) fixedSp(20) else fixedSp(15),
                    fontWeight = FontWeight.Bold,
                    fontFamily = montserratFontFamily
                ).copy(color = color)
            )
        }
    }
}
