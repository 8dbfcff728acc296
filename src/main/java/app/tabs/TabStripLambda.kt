/*
 * Implements a one-argument function whose behaviour depends on which constructor built it, with
 * seven shared fields holding different types for each role. With variant 0 it receives a
 * ContentSwapScope and returns a ContentSwap. For a tab still in the selected list, it reads and
 * rewrites a float weight per tab key in weights, placing the target one step above or below the
 * initial tab, and asks three supplied functions for the enter, exit and size animations. With
 * variant 1 it receives a ListContentScope and adds a header item for the first stop, followed by
 * one row per stop. Fields are cast back to their concrete types on every call.
 */
package app.tabs

import androidx.collection.K_2
import composable.ComposableLambda
import lambdas.ListItemMapper
import lists.ListContentScope
import app.map.state.StopDisplayState
import navigation.TabItem
import app.ui.stops.StopSelectionListener
import state.MutableState
import state.State
import app.ui.compose2.NullProvider
import app.ui.compose2.StopInfo
import app.ui.compose2.StopListItemContent
import app.ui.compose2.StopSheetListItem
import transition.ContentSwap
import transition.ContentSwapScope
import transition.EnterAnimation
import transition.ExitAnimation
import transition.SizeAnimation

/**
 * One function class backing two lambdas: variant 0 picks the content transform and
 * stacking weight when switching tabs, variant 1 fills the stop list.
 */
class TabStripLambda : (Any?) -> Any? {
    /**
     * Set only by the constructors. Invoke runs the tab-transition path for 0 and the list path
     * for any other value.
     */
    val variant: Int
    val weightsOrStops: Any
    val tabStateOrCollapsedTotalHeight: Any
    val itemFactoryOrCollapsedSizeCallback: (Any?) -> Any?
    val keyFactoryOrFirstStop: Any
    val measurerOrStopDisplayState: Any
    val selectedTabsOrSelectionListener: Any
    val collapsedOrAddressBarHeight: MutableState<*>

    /**
     * Tab-transition constructor, which sets variant 0.
     */
    constructor(
        weights: K_2<String>,
        tabState: TabStripState,
        itemFactory: (Any?) -> Any?,
        keyFactory: (Any?) -> Any?,
        measurer: (Any?) -> Any?,
        selectedTabs: State<*>,
        collapsed: MutableState<*>
    ) {
        variant = 0
        weightsOrStops = weights
        tabStateOrCollapsedTotalHeight = tabState
        itemFactoryOrCollapsedSizeCallback = itemFactory
        keyFactoryOrFirstStop = keyFactory
        measurerOrStopDisplayState = measurer
        selectedTabsOrSelectionListener = selectedTabs
        collapsedOrAddressBarHeight = collapsed
    }

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val tab = arg as ContentSwapScope
                val swap: ContentSwap
                // Only a tab whose initial state is still in the selected list gets the weighted
                // transition. Otherwise a plain swap with NONE enter and exit animations is
                // returned.
                if (((selectedTabsOrSelectionListener as State<*>).value as List<*>).contains(tab.initialState)) {
                    val initialKey = (tab.initialState as TabItem).key
                    val weights = weightsOrStops as K_2<String>
                    val index = weights.a(initialKey)
                    var weight: Float
                    // A negative index means the initial key has no stored weight yet, so zero is
                    // recorded for it and used as the base.
                    if (index >= 0) {
                        weight = weights.c[index]
                    } else {
                        weights.e(initialKey, 0.0f)
                        weight = 0.0f
                    }
                    // A new tab goes above the previous one, or below it when reversed or collapsed
                    if ((tab.targetState as TabItem).key != (tab.initialState as TabItem).key) {
                        // Example: with initial weight 2.0 and a different target key, the result
                        // is 3.0 when neither reversed nor collapsed, and 1.0 when either holds. A
                        // same-key swap keeps 2.0.
                        if (!((tabStateOrCollapsedTotalHeight as TabStripState).reverseDirection.value as Boolean) &&
                            !(collapsedOrAddressBarHeight.value as Boolean)
                        ) {
                            weight += 1.0f
                        } else {
                            weight -= 1.0f
                        }
                    }
                    // Stores the result under the target key, so the next switch away from this
                    // tab starts from this weight.
                    weights.e((tab.targetState as TabItem).key, weight)
                    // Each of the three supplied functions receives the same scope, and its result
                    // is cast to the animation type ContentSwap expects.
                    val enter = itemFactoryOrCollapsedSizeCallback(tab) as EnterAnimation
                    val exit = (keyFactoryOrFirstStop as (Any?) -> Any?)(tab) as ExitAnimation
                    val size = (measurerOrStopDisplayState as (Any?) -> Any?)(tab) as SizeAnimation
                    swap = ContentSwap(enter, exit, weight, size)
                } else {
                    val content = EnterAnimation.NONE
                    val key = ExitAnimation.NONE
                    androidx.compose.animation.b_2.b
                    swap = ContentSwap(content, key)
                }
                return swap
            }
            else -> {
                // List path: the header is added before the rows, so it always comes first in the
                // list.
                val listScope = arg as ListContentScope
                val stops = weightsOrStops as ArrayList<*>
                val addressBarHeight = collapsedOrAddressBarHeight
                val collapsedTotalHeight = tabStateOrCollapsedTotalHeight as MutableState<*>
                val firstStop = keyFactoryOrFirstStop as StopInfo
                val stopDisplayState = measurerOrStopDisplayState as StopDisplayState
                val stopSelectionListener = selectedTabsOrSelectionListener as StopSelectionListener
                val onCollapsedSizeChanged = itemFactoryOrCollapsedSizeCallback
                // The header receives both height states and the size callback, along with the
                // first stop, the display state and the selection listener.
                val header = StopSheetListItem(
                    addressBarHeight,
                    collapsedTotalHeight,
                    onCollapsedSizeChanged,
                    firstStop,
                    stopDisplayState,
                    stopSelectionListener
                )
                listScope.addItem(content = ComposableLambda(378833559, true, header))
                val size = stops.size
                val contentType = NullProvider.INSTANCE
                // The content type for each row is supplied by ListItemMapper over NullProvider
                // and the stops list.
                val contentTypeLookup = ListItemMapper(4, contentType, stops)
                val row = StopListItemContent(stops, stopDisplayState, stopSelectionListener)
                // The row count is read from stops at this call, and null is passed in the key
                // position.
                listScope.addItems(size, null, contentTypeLookup, ComposableLambda(-632812321, true, row))
                // Returns Unit, because this path is used only for what it adds to the scope.
                return Unit
            }
        }
    }

    /**
     * List constructor, which sets variant 1. Its parameter order differs from the field order, so
     * each argument is routed to its shared field by name.
     */
    constructor(
        stops: ArrayList<*>,
        addressBarHeight: MutableState<*>,
        collapsedTotalHeight: MutableState<*>,
        onCollapsedSizeChanged: (Any?) -> Any?,
        firstStop: StopInfo,
        stopDisplayState: StopDisplayState,
        stopSelectionListener: StopSelectionListener
    ) {
        variant = 1
        weightsOrStops = stops
        collapsedOrAddressBarHeight = addressBarHeight
        tabStateOrCollapsedTotalHeight = collapsedTotalHeight
        itemFactoryOrCollapsedSizeCallback = onCollapsedSizeChanged
        keyFactoryOrFirstStop = firstStop
        measurerOrStopDisplayState = stopDisplayState
        selectedTabsOrSelectionListener = stopSelectionListener
    }
}
