/*
 * Draws the route list. RouteList lays out a lazy column over the state's items and hands each
 * item to RouteItem, which chooses a row by the item's runtime type. Placeholder items show a
 * shimmering bar. A zero-state item fills the list's viewport with a no-more-places message and a
 * refresh icon. Available routes show clickable text that sends the route to the callback. A
 * single shimmer, remembered in RouteList, is shared by every loading row so that they animate
 * together.
 */
package com.talsatro.android.ui.route

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.ItemCallback
import com.talsatro.android.R
import com.talsatro.base.api.models.AvailableRoute
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.rememberShimmer
import state.AddressParts
import state.ZeroState
import placeholder.PlaceholderItem
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer

object RouteSelectorComposables {

    @Composable
    fun RouteItem(
        scope: LazyItemScope,
        route: AddressParts,
        shimmerState: Shimmer,
        callback: ItemCallback
    ) {
        Column {
            // Branches are checked in order, so an item that matches more than one type is drawn
            // by the first match. An AddressParts of any other type draws nothing, but it still
            // adds an empty Column to the list.
            when (route) {

                is PlaceholderItem -> LoadingRow(shimmerState)
                is ZeroState -> ZeroStateRow(scope, route)
                is AvailableRoute -> {
                    // clickable comes before padding in the modifier chain, so the touch area
                    // spans the full width, including the 16 dp padding around the text.
                    Text(
                        route.displayText,
                        modifier = Modifier
                            .clickable {
                                callback(route)
                            }
                            .fillMaxWidth()
                            .padding(16.dp)
                    )
                    // Only available routes get a divider, so loading rows and the zero-state row
                    // have no separator.
                    Divider(color = LocalAppTheme.current.divider)
                }
                else -> {}
            }
        }
    }

    @Composable
    fun RouteList(
        state: RouteSelectorViewModel.State,
        padding: PaddingValues,
        callback: ItemCallback
    ) {
        // The shimmer is remembered here, once per list, rather than in each row, so every
        // placeholder bar shares one animation.
        val shimmerState = rememberShimmer()

        // Main content area
        Column(
            Modifier
                .fillMaxWidth()
                .padding(padding)
        ) {
            LazyColumn {
                // Each row receives this item scope as scope, because ZeroStateRow needs it to
                // call fillParentMaxSize.
                items(state.items) { route ->
                    RouteItem(
                        scope = this,
                        route = route,
                        shimmerState = shimmerState,
                        callback = callback
                    )
                }
            }
        }
    }


    @Composable
    fun LoadingRow(shimmerState: Shimmer) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // A fixed 200 by 20 dp bar in the onSurface colour stands in for a line of route text
            // while the shimmer plays over it.
            Box(
                Modifier
                    .shimmer(shimmerState)
                    .width(200.dp)
                    .height(20.dp)
                    .background(MaterialTheme.colors.onSurface, RectangleShape)
            )
        }
    }

    @Composable
    fun ZeroStateRow(scope: LazyItemScope, route: ZeroState) {
        // fillParentMaxSize sizes the box to the LazyColumn's viewport, so the message is centred
        // on screen rather than in a one-line row. It exists only inside LazyItemScope, which is
        // why the scope is passed in.
        Box(with(scope) { Modifier.fillParentMaxSize() }) {
            Column(
                Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Display No More Places text
                Text(stringResource(R.string.no_more_places), Modifier.padding(bottom = 8.dp))

                // The refresh icon carries a string content description, so accessibility services
                // can announce it.
                Icon(
                    painterResource(R.drawable.baseline_refresh_24),
                    contentDescription = stringResource(R.string.refresh_state),
                )
            }
        }
    }
}
