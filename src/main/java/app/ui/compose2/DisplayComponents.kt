/*
 * Renders stop details as Compose rows and lists, and sends the user's taps back to the caller.
 * DisplayFlowContent collects a flow and, by the type of the latest value, draws either one stop
 * row (SingleStopContent) or the list of stops at one location (DisplayableList).
 * DisplayableContent picks a two-column SplitLayout by StopInfo subtype: signature details for
 * StopDisplay, or a street/terminal layout for TerminalStopDisplay. All of them build on TextBlock
 * and on small optional icon buttons and chips. Taps go out through
 * StopSelectionListener.onRouteSelected or an onAction callback. The only state kept here is
 * DisplayableList's remembered selected index.
 */
@file:JvmName("DisplayComponents")

package app.ui.compose2

import app.ui.compose2.LocalAppTheme as LocalAppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContactPage
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.NoteAlt
import androidx.compose.material.icons.rounded.Apartment
import androidx.compose.material.icons.rounded.Assignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsatro.base.api.models.packages.SignatureLevel
import app.ui.stops.StopSelectionListener
import app.map.state.StopDisplayState
import app.ui.display.SingleStopState
import app.ui.selection.SelectAllMode
import app.ui.compose2.ChipComponents.OutlinedStopChip as LabelChip
import app.ui.compose2.montserratFontFamily as AppFontFamily
import app.resources.R
import kotlinx.coroutines.flow.Flow

/**
 * Draws up to three text lines: the first two share a bottom-aligned row and the third sits below
 * them. Sizes depend on isTablet(); when it returns false, the first line uses 22sp and a 2dp
 * downward offset, otherwise 30sp and 4dp.
 */
@Composable
fun TextBlock(name: String, city: String, address: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = name,
                modifier = Modifier
                    .offset(0.dp, if (!isTablet()) 2.dp else 4.dp)
                    .padding(end = 4.dp),
                style = TextStyle(
                    fontSize = if (!isTablet()) 22.sp else 30.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
            )
            Text(
                text = city,
                style = TextStyle(
                    fontSize = if (!isTablet()) 15.sp else 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
            )
        }
        Text(address, style = MaterialTheme.typography.body1)
    }
}

/**
 * Draws one tappable stop row: an optional checkbox, the text block, a stop-count badge and an
 * optional menu icon. A null displayable still renders, with every text line blank.
 */
@Composable
fun DisplayableRow(
    displayable: StopInfo?,
    index: Int,
    selected: Boolean = false,
    compact: Boolean,
    onAction: (StopInfo?) -> Unit = {},
    showAction: Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (compact) 2.dp else 16.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The StopInfo address fills the bold first line, and the postcode fills the TextBlock's
        // third (address) line.
        val name = displayable?.address ?: ""
        val city = displayable?.city ?: ""
        val postcode = displayable?.postcode ?: ""

        // The checkbox is shown only when compact is true, and it calls the same onClick as
        // tapping the row.
        ConditionalActionButton(compact, selected, onClick)
        // weight(1f) lets the text take the width left after the checkbox, badge and icon, so
        // those keep their own sizes.
        TextBlock(
            name,
            city,
            postcode,
            modifier = Modifier.weight(1f)
        )
        // Index is passed as a stop count; StopsCount draws nothing for values of 1 or less.
        StopsCount(index)
        if (showAction) {
            // Hands the row's displayable, which may be null, to onAction, not to onClick.
            ClickableIcon(onClick = { onAction(displayable) })
        }
    }
}

@Composable
fun AddressTwoRow(text: String, visible: Boolean) {
    IconHeadline(text, "Address Two", visible, Icons.Rounded.Apartment)
}

/**
 * Wraps a single stop row in AppTheme(false), using stopsCount as the badge number.
 */
@Composable
fun SingleStopContent(
    state: SingleStopState,
    compact: Boolean,
    onSelect: (StopInfo) -> Unit,
    onAction: (StopInfo?) -> Unit
) {
    AppTheme(false) {
        DisplayableRow(
            displayable = state.displayable,
            index = state.stopsCount,
            compact = compact,
            onAction = onAction,
            onClick = { state.displayable?.let(onSelect) }
        )
    }
}

/** Check toggle shown in front of a row while selecting. */
@Composable
fun ConditionalActionButton(visible: Boolean, checked: Boolean, onClick: () -> Unit) {
    // When visible is false nothing is composed, so the row takes no space.
    if (visible) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(46.dp)
        ) {
            Icon(
                imageVector = if (checked) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank,
                contentDescription = null
            )
        }
    }
}

/**
 * Chooses a layout by runtime subtype. Any other StopInfo subtype renders nothing. Terminal stops
 * ignore selected, compact and the handler's other methods, and their menu action goes through
 * onRouteSelected.
 */
@Composable
fun DisplayableContent(
    displayable: StopInfo,
    selected: Boolean,
    compact: Boolean,
    handler: StopSelectionListener,
    showDivider: Boolean = true,
    selectionMode: Boolean = false
) = when (displayable) {

    is StopDisplay -> SignatureDetails(
        displayable,
        selected,
        compact,
        handler,
        showDivider,
        selectionMode
    )

    is TerminalStopDisplay -> StatusDisplayable(
        stopDisplay = displayable,
        onAction = { handler.onRouteSelected(it) },
        showDivider = showDivider,
        selectionMode = selectionMode
    )

    else -> {}
}

/**
 * Stacks an optional 3dp divider above a cyan surface that holds a row. The first slot gets all
 * width left over by weight(1f), and the second is sized to its content.
 */
@Composable
fun SplitLayout(
    showDivider: Boolean,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit
) {
    Column {
        if (showDivider) {
            Divider(color = LocalAppColors.current.divider, thickness = 3.dp)
        }
        Surface(
            modifier = Modifier.padding(top = 4.dp),
            color = Color.Cyan
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    first()
                }
                Column { second() }
            }
        }
    }
}

@Composable
fun OptionalIconButton(visible: Boolean, onClick: () -> Unit) {
    // Returns before composing anything when hidden, so no space is reserved.
    if (!visible) return
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(40.dp)
            .offset(8.dp, (-8).dp)
    ) { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
}

@Composable
fun ClickableIcon(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(46.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null
        )
    }
}

/**
 * Passes the text, a fixed label, the visibility flag and the assignment icon to IconHeadline.
 */
@Composable
fun InstructionsRow(
    instructions: String,
    instructionsVisible: Boolean
) = IconHeadline(instructions, "Instructions", instructionsVisible, Icons.Rounded.Assignment)

@Composable
fun NotesRow(notes: String, enabled: Boolean) {
    // Same pattern as the other headline rows, with an added colour taken from the theme's primary
    // colour.
    IconHeadline(notes, "Notes", enabled, Icons.Filled.NoteAlt, MaterialTheme.colors.primary)
}

@Composable
fun PremiumServicesText(premiumServices: String, premiumServicesVisible: Boolean) {
    // The string resource is formatted only when the chip is visible, with premiumServices as its
    // format argument.
    if (premiumServicesVisible) {
        val text = stringResource(R.string.premium_services_format, premiumServices)
        LabelChip(
            text = text,
            backgroundColor = Color(0xFF0277BD),
            textColor = Color.White
        )
    }
}

@Composable
fun RecipientRow(recipient: String, visible: Boolean, stopType: StopType2) {
    // Terminal stops get the garage drawable, and every other StopType2 value gets the contact
    // page icon.
    val icon = if (stopType == StopType2.TERMINAL_STOP) {
        ImageVector.vectorResource(R.drawable.ic_garage)
    } else {
        Icons.Filled.ContactPage
    }

    IconHeadline(recipient, "Recipient", visible, icon)
}

@Composable
fun PlainText(
    text: String,
    visible: Boolean
) {
    if (visible) {
        // Same chip styling as PremiumServicesText, but the text is shown as given, without
        // formatting.
        LabelChip(
            text = text,
            backgroundColor = Color(0xFF0277BD),
            textColor = Color.White
        )
    }
}

@Composable
fun StopsCount(stopsCount: Int) {

    // A count of 0 or 1 shows no badge. For example, 3 draws "3" above "STOPS".
    if (stopsCount <= 1)
        return

    Surface(
        modifier = Modifier.padding(2.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFF0277BD)
    ) {
        Column(
            modifier = Modifier.padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "$stopsCount",
                color = Color.White
            )
            Text(
                text = "STOPS",
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}

@Composable
fun SignatureDetails(
    stop: StopDisplay,
    selected: Boolean,
    compact: Boolean,
    handler: StopSelectionListener,
    showDivider: Boolean,
    selectionMode: Boolean
) {
    // Each flag is true only for a non-null, non-blank field. The local names do not match the
    // fields: status tracks instructions and instructions tracks premiumServices, and the flags
    // are passed in that order to SignatureText.
    val status = stop.instructions?.isNotBlank() ?: false
    val instructions = stop.premiumServices?.isNotBlank() ?: false
    val notes = stop.notes?.isNotBlank() ?: false
    val recipient = stop.signatureLevel != SignatureLevel.NONE
    val message = stop.recipient?.isNotBlank() ?: false
    // A non-blank phone is what makes the close button in SignatureButtons eligible to show.
    val recipient1 = stop.phone?.isNotBlank() ?: false
    // Resolves the resource id in signatureText to text, so the plain-text chip shows only when
    // that resolved string is non-blank.
    val contains = stringResource(stop.signatureText).isNotBlank()

    SplitLayout(
        showDivider,
        { SignatureText(
            stop,
            status,
            instructions,
            notes,
            contains)
        },
        { SignatureButtons(
            stop,
            selectionMode,
            compact,
            selected,
            recipient1,
            handler)
        }
    )
}

@Composable
private fun SignatureText(
    stop: StopDisplay,
    hasInstructions: Boolean,
    hasPremiumServices: Boolean,
    hasNotes: Boolean,
    hasSignatureText: Boolean
) {
    // Blank strings replace nulls, so each row still gets a value; whether it shows depends only
    // on its flag.
    Column {
        TextBlock(
            stop.address ?: "",
            stop.city ?: "",
            stop.postcode ?: ""
        )
        InstructionsRow(stop.instructions ?: "", hasInstructions)
        PremiumServicesText(stop.premiumServices ?: "", hasPremiumServices)
        NotesRow(stop.notes ?: "", hasNotes)
        // The same resource is resolved again here, to the text the caller already checked for
        // blankness.
        PlainText(stringResource(stop.signatureText), hasSignatureText)
    }
}

@Composable
private fun SignatureButtons(
    stop: StopDisplay,
    selectionMode: Boolean,
    compact: Boolean,
    selected: Boolean,
    hasPhone: Boolean,
    handler: StopSelectionListener
) {
    Column(horizontalAlignment = Alignment.End) {
        // Both buttons report the same stop through onRouteSelected.
        ConditionalActionButton(selectionMode, selected) {
            handler.onRouteSelected(stop)
        }
        // Hidden in compact mode even when a phone is present.
        OptionalIconButton(hasPhone && !compact) {
            handler.onRouteSelected(stop)
        }
    }
}

@Composable
fun DisplayFlowContent(
    handler: StopSelectionListener,
    displayFlow: Flow<Any?>,
    onAction: (StopInfo?) -> Unit,
    compact: Boolean,
    mode: SelectAllMode
) {
    // Until the flow emits, the value is null and nothing is drawn. Values of any type other than
    // the two states below also render nothing.
    val value = displayFlow.collectAsState(initial = null).value

    when (value) {
        is SingleStopState -> SingleStopContent(value, compact, { handler.onRouteSelected(it) }, onAction)
        is StopDisplayState -> DisplayableList(value, handler, mode, onAction, compact)
        else -> {}
    }
}

@Composable
fun DisplayableList(
    stop: StopDisplayState,
    handler: StopSelectionListener,
    mode: SelectAllMode,
    onAction: (StopInfo?) -> Unit,
    compact: Boolean
) {
    // With no stops the function returns before any remembered state is created.
    val stops = stop.stopsInSameLocation

    if (stops.isEmpty())
        return

    val top = stops.first()
    // every stop after the first one
    val others = stops.toMutableList()
    if (others.isNotEmpty()) {
        others.removeAt(0)
    }

    // Row 0 is the first stop, and row n is others[n - 1]. The value is remembered without keys,
    // so it survives recompositions while this composable stays in the composition.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val expandedIndex = remember { mutableIntStateOf(0) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    AppTheme(false) {
        LazyColumn(state = listState) {
            item {
                DisplayableRow(
                    displayable = top,
                    index = stops.size,
                    selected = selectedIndex.intValue == 0,
                    compact = compact,
                    onAction = onAction,
                    onClick = {
                        keyboardController?.hide()
                        selectedIndex.intValue = 0
                        handler.onRouteSelected(top)
                    }
                )
            }
            // itemsIndexed counts from 0 within others, so index + 1 lines the selection up with
            // the top row's 0. For example, tapping the second item in others sets selectedIndex
            // to 2.
            itemsIndexed(others) { index, other ->
                DisplayableRow(
                    displayable = other,
                    index = 1,
                    selected = selectedIndex.intValue == index + 1,
                    compact = compact,
                    onAction = onAction,
                    onClick = {
                        keyboardController?.hide()
                        selectedIndex.intValue = index + 1
                        handler.onRouteSelected(other)
                    }
                )
            }
        }
    }
}

/**
 * Shows the terminal's street, city and terminal name on the left, in the TextBlock's first three
 * slots, with the terminal name taking the address line.
 */
@Composable
fun StatusDisplayable(
    stopDisplay: TerminalStopDisplay,
    onAction: (TerminalStopDisplay) -> Unit,
    showDivider: Boolean,
    selectionMode: Boolean
) {
    SplitLayout(
        showDivider,
        {
            TextBlock(
                stopDisplay.street,
                stopDisplay.city ?: "",
                stopDisplay.terminalName
            )
        },
        {
            // In selection mode the menu icon is omitted, so onAction cannot be triggered from
            // this row.
            if (!selectionMode) {
                ClickableIcon(onClick = { onAction(stopDisplay) })
            }
        }
    )
}
