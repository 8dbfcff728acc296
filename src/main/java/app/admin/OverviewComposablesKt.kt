/*
 * Draws the admin overview's route cards and package summary with Compose. A route card runs from
 * StopItemCard or ResponsiveLayout to RouteTitle, ProgressSection and StatusMenu, each reading one
 * ActiveRouteState. ResponsiveLayout picks a layout from its measured width. In the wide row
 * StatusMenu sits beside the progress; in the narrow stack it sits inside RouteTitle.
 * PackageStatusCard shows a shimmer until its stats are non-null, then a row of CountLabel totals,
 * while StatusMenu keeps its own dropdown open state and reports menu picks to an optional
 * listener.
 */
package app.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics.TrackScreenView
import app.icons.R as IconsR
import app.res.R
import app.ui.color.containerColorOf
import app.ui.compose2.AppTheme
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.RouteProgressBar
import app.ui.compose2.RouteProgressBarState
import app.ui.compose2.ShimmerBox as ShimmerPlaceholder
import app.ui.compose2.MediumSpacer as SpacerMedium
import app.ui.compose2.SmallSpacer as SpacerSmall
import app.ui.compose2.IconSpacer as SpacerTiny
import design.StatusChip
import app.ui.compose2.spacerWeight as WeightSpacer
import app.ui.compose2.contentPadding
import app.ui.compose2.exceptionsIcon
import app.ui.compose2.isLargeScreen
import app.ui.compose2.rememberShimmer as rememberShimmerState
import app.ui.compose2.stopsIcon
import com.valentinilk.shimmer.Shimmer as ShimmerState
import java.util.Locale

/**
 * Five sample route states, each changing a few fields from the defaults. They cover zero progress
 * with two exceptions, a route with no driver, a route left at its defaults, a route with stops
 * and packages complete, and a finished route with long names. The first entry sets no routeId, so
 * it uses the constructor default.
 */
val sampleStops: List<ActiveRouteState> = listOf(
    ActiveRouteState(
        stopsProgressText = "0/50",
        stopsProgress = 0f,
        exceptions = 2
    ),
    ActiveRouteState(
        routeId = 2,
        hasDriver = false,
        driverName = "None"
    ),
    ActiveRouteState(
        routeId = 3
    ),
    ActiveRouteState(
        routeId = 4,
        stopsProgressText = "40/40",
        stopsProgress = 1f,
        packagesProgressText = "80/80",
        packagesProgress = 1f
    ),
    ActiveRouteState(
        routeId = 5,
        routeName = "Maple Ridge Academy",
        driverName = "Longest Longername",
        stopsProgress = 1f
    )
)

/**
 * Wraps ResponsiveLayout in a full-width Surface. When isSelected is true it adds a 3dp border in
 * the theme's primary color; otherwise the border is null. The ActiveRoutesListener is passed
 * where ResponsiveLayout takes a RouteClickListener, so it must be one. isClickable keeps its
 * default of true.
 */
@Composable
fun StopItemCard(
    stop: ActiveRouteState,
    isSelected: Boolean = false,
    listener: ActiveRoutesListener,
    menuListener: RouteMenuListener?
)
{
    Surface(
        modifier = Modifier.fillMaxWidth(),
        border = if (isSelected) BorderStroke(3.dp, MaterialTheme.colors.primary) else null
    )
    {
        ResponsiveLayout(
            route = stop,
            listener = listener,
            menuListener = menuListener
        )
    }
}

/**
 * The default listener does nothing, so callers that only display a route can leave it out. A null
 * menuListener reaches StatusMenu, which then hides the overflow button.
 */
@Composable
fun ResponsiveLayout(
    route: ActiveRouteState,
    isClickable: Boolean = true,
    listener: RouteClickListener = object : RouteClickListener {
        override fun onRouteClicked(route: ActiveRouteState) {
        }
    },
    menuListener: RouteMenuListener? = null
)
{
    // BoxWithConstraints provides the incoming maxWidth that the 840dp breakpoint below tests.
    BoxWithConstraints()
    {
        val contentColor = MaterialTheme.colors.onSurface

        // The whole column is the click target. With isClickable false the click handler is turned
        // off, so the listener is never called.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = isClickable) { listener.onRouteClicked(route) }
        )
        {
            // Wide layouts show title, progress and menu in a single row
            if (this@BoxWithConstraints.maxWidth > 840.dp) {
                // The title and progress share the width in a 2:3 ratio. This is the width left
                // after StatusMenu takes its natural size and the two 16dp start paddings.
                // RouteTitle keeps showMenu false here, so the menu is not drawn twice.
                Row(verticalAlignment = Alignment.CenterVertically)
                {
                    RouteTitle(
                        modifier = Modifier.padding(start = 16.dp).weight(2f),
                        state = route,
                        contentColor = contentColor,
                        menuListener = menuListener
                    )

                    ProgressSection(
                        modifier = Modifier.weight(3f),
                        state = route,
                        contentColor = contentColor
                    )

                    StatusMenu(
                        modifier = Modifier.padding(start = 16.dp),
                        state = route,
                        menuListener = menuListener
                    )
                }
            } else {
                // The narrow layout stacks the rows. showMenu = true puts StatusMenu at the end of
                // the title row, because no separate StatusMenu call exists in this branch.
                RouteTitle(
                    modifier = Modifier.padding(start = 16.dp),
                    showMenu = true,
                    state = route,
                    contentColor = contentColor,
                    menuListener = menuListener
                )
                ProgressSection(
                    modifier = Modifier.fillMaxWidth().contentPadding(),
                    state = route,
                    contentColor = contentColor
                )
            }

            SpacerMedium()

            // The progress bar is drawn in both layouts, below the content and at full column
            // width.
            RouteProgressBar(route.routeProgressState)
        }
    }
}

/**
 * Four columns share the row by weight: 1, 1, 1.5 and 0.66, for a total of 4.16. For example, the
 * stops column gets 1/4.16, about 24% of the width, and the stops-per-hour column about 36%.
 */
@Composable
fun ProgressSection(modifier: Modifier, state: ActiveRouteState, contentColor: Color)
{
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically)
    {
        LabeledValue(
            modifier = Modifier.weight(1f),
            icon = stopsIcon(),
            value = state.stopsProgressText,
            label = "Stops Progress",
            contentColor = contentColor
        )

        LabeledValue(
            modifier = Modifier.weight(1f),
            icon = ImageVector.vectorResource(IconsR.drawable.package_2_24px),
            value = state.packagesProgressText,
            label = "Package Progress",
            contentColor = contentColor
        )

        LabeledValue(
            modifier = Modifier.weight(1.5f),
            icon = Icons.Filled.Timer,
            value = state.stopsPerHourText,
            label = "Stops per hour",
            contentColor = contentColor
        )

        // Only a positive exception count shows the exceptions column. Zero or a negative count
        // shows a WeightSpacer given the same 0.66 weight instead.
        if (state.exceptions > 0)
            LabeledValue(
                modifier = Modifier.weight(0.66f),
                icon = exceptionsIcon(),
                value = state.exceptions.toString(),
                label = "Exceptions",
                contentColor = contentColor
            )
        else WeightSpacer(0.66f)
    }
}

/**
 * Puts the text on the left and the icon on the right, with WeightSpacer between them. The text
 * always uses the theme's onSurface color; only the icon takes contentColor. The text also serves
 * as the icon's content description.
 */
@Composable
fun IconLabel(text: String, icon: ImageVector, contentColor: Color)
{
    Row(modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top)
    {
        Text(
            text = text,
            color = LocalAppColors.current.materialColors.onSurface,
            style = MaterialTheme.typography.h5
        )
        WeightSpacer()
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier.size(20.dp),
            tint = contentColor
        )
    }
}

/**
 * The inner row has weight 4 and fills the space left beside the optional menu. The driver name is
 * cut to one line with an ellipsis, so a long name such as the sample "Longest Longername" is
 * truncated. The route name has no line limit.
 */
@Composable
fun RouteTitle(
    modifier: Modifier,
    showMenu: Boolean = false,
    state: ActiveRouteState,
    contentColor: Color,
    menuListener: RouteMenuListener?
)
{
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically)
    {
        Row(modifier = Modifier.weight(4f))
        {
            Text(
                text = state.routeName,
                color = contentColor,
                style = MaterialTheme.typography.h5
            )
            SpacerSmall()
            Text(
                text = state.driverName,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Normal)
            )
        }

        // StatusMenu appears here only in the narrow layout, where ResponsiveLayout sets showMenu.
        if (showMenu) {
            StatusMenu(state = state, menuListener = menuListener)
        }
    }
}

/**
 * A null stats value shows only the shimmer placeholder, and the early return stops the card from
 * composing. The default shimmer is remembered per call site, so callers can pass one shimmer to
 * keep several placeholders in step.
 */
@Composable
fun PackageStatusCard(stats: PackageStatusState?, shimmer: ShimmerState = rememberShimmerState())
{
    if (stats == null) {
        ShimmerPlaceholder(shimmer)
        return
    }

    Surface(modifier = Modifier.fillMaxWidth())
    {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp))
        {
            IconLabel(
                text = stringResource(R.string.manager_overview_package_status),
                icon = ImageVector.vectorResource(IconsR.drawable.package_2_24px),
                contentColor = LocalAppColors.current.icon
            )

            SpacerSmall()

            // SpaceBetween spreads the five totals across the full width. Delivered uses the
            // success color, pending uses warning and exceptions uses error. Total and impacts
            // stay onSurface.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                CountLabel(
                    text = stringResource(R.string.title_total),
                    count = stats.totalPackages,
                    contentColor = LocalAppColors.current.materialColors.onSurface
                )
                CountLabel(
                    text = stringResource(R.string.action_delivered),
                    count = stats.totalDelivered,
                    contentColor = LocalAppColors.current.success
                )
                CountLabel(
                    text = stringResource(R.string.status_pending),
                    count = stats.pending,
                    contentColor = LocalAppColors.current.warning
                )
                CountLabel(
                    text = stringResource(R.string.title_impacts),
                    count = stats.impacts,
                    contentColor = LocalAppColors.current.materialColors.onSurface
                )
                CountLabel(
                    text = stringResource(R.string.title_exceptions),
                    count = stats.exceptions,
                    contentColor = LocalAppColors.current.materialColors.error
                )
            }
        }
    }
}

/**
 * Draws a 16dp icon and then the value text, both tinted with contentColor. The label is never
 * drawn as text; it is used only as the icon's content description.
 */
@Composable
fun LabeledValue(
    modifier: Modifier,
    icon: ImageVector,
    value: String,
    label: String,
    contentColor: Color)
{
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically)
    {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(16.dp),
            tint = contentColor
        )
        SpacerTiny()
        Text(
            text = value,
            color = contentColor,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Draws the count above the caption, both centered.
 */
@Composable
fun CountLabel(
    text: String,
    count: Int,
    contentColor: Color)
{
    Column(horizontalAlignment = Alignment.CenterHorizontally)
    {
        // "%,d" groups digits using the device's default locale at composition time. For example,
        // 12345 shows as "12,345" in an English locale and as "12.345" in a German one.
        Text(
            text = "%,d".format(Locale.getDefault(), count),
            color = contentColor,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = text,
            color = LocalAppColors.current.materialColors.onSurface,
            style = MaterialTheme.typography.overline
        )
    }
}

/**
 * Centers a title and subtitle. The progress bar is added only when progress is non-null. The
 * given value becomes the bar's first value, and the other two are set to 0f.
 */
@Composable
fun ProgressBlock(modifier: Modifier,
                  progressText: String,
                  subtitle: String,
                  progress: Float? = null)
{
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally)
    {
        TitleText(progressText)
        SubtitleText(subtitle)

        progress?.let()
        {
            RouteProgressBar(RouteProgressBarState(it, 0f, 0f))
        }
    }
}

/**
 * Body-size text in onSurface, for text placed on a Surface.
 */
@Composable
fun SubtitleText(text: String)
{
    Text(
        text = text,
        color = LocalAppColors.current.materialColors.onSurface,
        style = MaterialTheme.typography.subtitle1
    )
}

/**
 * Uses onBackground rather than onSurface, for headers drawn on the screen background instead of
 * inside a card.
 */
@Composable
fun SectionHeader(text: String)
{
    Text(
        text = text,
        color = LocalAppColors.current.materialColors.onBackground,
        style = MaterialTheme.typography.h6
    )
}

/**
 * Shows one status indicator followed by the optional overflow menu, aligned to the end of the
 * row.
 */
@Composable
fun StatusMenu(
    modifier: Modifier = Modifier,
    state: ActiveRouteState,
    menuListener: RouteMenuListener?)
{
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The open state is remembered per StatusMenu instance. Each card's menu therefore opens
        // on its own and closes again if this composable leaves the composition.
        var expanded by remember { mutableStateOf(false) }

        // This is an exact comparison, so only a stopsProgress of exactly 1f shows the Done chip.
        // That check runs first, so a finished route with a driver shows Done rather than the
        // online icon. A route with no driver that is not done shows no indicator.
        if (state.stopsProgress == 1f) {
            StatusChip(
                text = stringResource(R.string.action_done),
                contentColor = LocalAppColors.current.success,
                containerColor = containerColorOf(LocalAppColors.current.success)
            )
        } else if (state.hasDriver) {
            // Online shows a Wifi icon in the success color; offline shows WifiOff in the theme's
            // error color.
            val online = state.isOnline
            Icon(
                imageVector = if (online) Icons.Filled.Wifi else Icons.Filled.WifiOff,
                contentDescription = if (online) "Online" else "Offline",
                modifier = Modifier.size(20.dp),
                tint = if (online) LocalAppColors.current.success else MaterialTheme.colors.error
            )
        }

        // With no listener there is no button, so the dropdown can never open.
        if (menuListener != null) {
            Box()
            {
                // The button toggles the menu. A second tap closes it, as does onDismissRequest.
                IconButton(onClick = { expanded = !expanded })
                {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }

                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                )
                {
                    // Each item closes the menu before calling the listener, so the menu does not
                    // stay open after a pick.
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                            menuListener.onViewRoute(state)
                        }
                    )
                    {
                        Text("View route")
                    }

                    // The contact option is offered only when the route has a driver, which
                    // matches the online indicator shown above.
                    if (state.hasDriver) {
                        DropdownMenuItem(
                            onClick = {
                                expanded = false
                                menuListener.onContactDriver(state)
                            }
                        )
                        {
                            Text("Contact driver")
                        }
                    }
                }
            }
        }
    }
}
