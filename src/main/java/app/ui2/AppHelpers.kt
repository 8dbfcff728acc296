/*
 * Collects standalone UI helpers: Compose state and snapshot wrappers, small collection utilities,
 * stop-marker drag handling, anchored-drag animation, launchers for links, app settings and
 * notification broadcasts, a sort dropdown, and theme font lookup. The functions share no state
 * except a per-thread vector pool. applyMarkerState is the only helper with a call order: ordinal
 * 0 builds the updated half of an EditStopInfo, and ordinals 1 and 2 move only a marker already in
 * that half, so they leave updated null when it is absent.
 */
package app.ui2

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import timecard.MenuActionLambda
import app.api2.createVectorBitmap
import app.components.DropdownAction
import app.controller.StopController
import app.map.marker.MarkerInfo
import app.map.marker.MarkerType
import app.map.state.DragState
import app.map.state.EditStopInfo
import app.map.state.GeoLatLng
import app.resources.R as ResourcesR
import app.theme.R as ThemeR
import app.route.menu.StopSortCardContent
import app.route.menu.StopSortMenuBuilder
import app.route.menu.StopSortMenuHandler
import com.talsatro.ui.manager.MyNtfReceiver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps one MutableState per call site in the composer's slot table. On the first composition the
 * slot holds Composer.Empty, so a structural-equality state is created and stored; later
 * compositions reuse it. Writing value on every call lets a lambda that captured the state read
 * the newest value without being recreated.
 */
inline fun rememberUpdatedState(value: Any?, composer: Composer): MutableState<Any?> {
    var stateHolder = composer.rememberedValue()
    if (stateHolder == Composer.Empty) {
        stateHolder = newStateHolder(value)
        composer.updateRememberedValue(stateHolder)
    }
    val mutableState = stateHolder as MutableState<Any?>
    mutableState.value = value
    return mutableState
}

// Removes matching items after `end`, then every item in [start, end)
fun MutableList<Any?>.removeRangeIf(filter: com.google.common.base.Predicate<Any?>, start: Int, end: Int) {
    // Walks down from the last index so removals never shift indices still to be visited; index
    // end itself is never tested or removed. Example: size 6, start 1, end 3 tests 5 and 4, then
    // removes 2 and 1.
    var i = size - 1
    while (i > end) {
        if (filter.apply(get(i))) {
            removeAt(i)
        }
        i--
    }
    // Removing from end - 1 downward keeps lower indices stable; when end <= start the range is
    // empty.
    for (j in end - 1 downTo start) {
        removeAt(j)
    }
}

/**
 * A null receiver yields an empty list. The result is a new list holding the same processor
 * objects, so later additions or removals on the source do not reach it.
 */
inline fun CopyOnWriteArrayList<Any>?.copyEventProcessors(): CopyOnWriteArrayList<Any?> {
    val eventProcessors = ArrayList<Any?>()
    this?.forEach { processor ->
        eventProcessors.add(processor)
    }
    return CopyOnWriteArrayList(eventProcessors)
}

/**
 * Returns whatever the iterator yields first, or default when the collection is empty.
 */
fun firstOrDefault(default: String, collection: AbstractCollection<Any>): Any {
    val iterator = collection.iterator()
    return if (iterator.hasNext()) iterator.next() else default
}

fun Boolean?.unboxOrFalse(): Boolean = this ?: false

/**
 * Lists are answered by index; any other Iterable is walked to its end. On an empty non-List
 * iterable the first next() throws NoSuchElementException by the Iterator contract, matching the
 * explicit throw for empty lists.
 */
fun Iterable<Any>.lastElement(): Any {
    if (this is List) {
        if (isEmpty()) throw NoSuchElementException()
        return this[lastIndex]
    }
    val iterator = this.iterator()
    var last = iterator.next()
    while (iterator.hasNext()) {
        last = iterator.next()
    }
    return last
}

/**
 * Turns one drag event on a stop's location or door marker into a new EditStopInfo, dispatching on
 * state.ordinal. Ordinal 0 matches only LOCATION or DOOR; ordinals 1 and 2 also accept their
 * DRAGGING types. Any other type returns null, and ordinals above 2 throw.
 */
fun applyMarkerState(
        current: EditStopInfo,
        state: DragState,
        markerInfo: MarkerInfo,
        position: GeoLatLng,
        update_origin: Function1<GeoLatLng, Unit>,
        update_destination: Function1<GeoLatLng, Unit>
): EditStopInfo? {
    val originalInfo = current.original
    val updatedInfo = current.updated
    val updatedMarkerInfo = updatedInfo?.location
    val updatedMarkerInfo1 = updatedInfo?.door
    when (state.ordinal) {
        0 -> {
            if (markerInfo.type == MarkerType.LOCATION) {
                // Starts from the existing edit or a copy of the original, but rebuilds the marker
                // from the original location, so its other fields come from the original while
                // type, position and draggable are replaced.
                val editedBase = updatedInfo ?: originalInfo.copy()
                val location = originalInfo.location
                // The original marker is frozen with draggable = false while its copy in the
                // updated half becomes the draggable LOCATION_DRAGGING marker at position.
                val resetOriginal = originalInfo.copy(location = location.copy(draggable = false))
                val dragged =
                        editedBase.copy(
                                location =
                                        location.copy(
                                                type = MarkerType.LOCATION_DRAGGING,
                                                lat = position.lat,
                                                lon = position.lng,
                                                draggable = true
                                        )
                        )
                return EditStopInfo(resetOriginal, dragged)
            }
            if (markerInfo.type == MarkerType.DOOR) {
                val editedBase = updatedInfo ?: originalInfo.copy()
                val door = originalInfo.door
                // door is nullable: for a stop without a door both halves get a null door, and
                // editedBase's door is replaced with that null.
                val resetOriginal = originalInfo.copy(door = door?.copy(draggable = false))
                val draggedDoor =
                        door?.copy(
                                type = MarkerType.DOOR_DRAGGING,
                                lat = position.lat,
                                lon = position.lng,
                                draggable = true
                        )
                return EditStopInfo(resetOriginal, editedBase.copy(door = draggedDoor))
            }
        }
        // Moves the marker already in the updated half to position. If updated is null, ?.
        // short-circuits before the copy arguments are evaluated, so the result keeps original
        // with a null updated half.
        1 -> {
            if (markerInfo.type == MarkerType.LOCATION ||
                            markerInfo.type == MarkerType.LOCATION_DRAGGING
            ) {
                return EditStopInfo(
                        originalInfo,
                        updatedInfo?.copy(
                                location =
                                        updatedMarkerInfo!!.copy(
                                                lat = position.lat,
                                                lon = position.lng
                                        )
                        )
                )
            }
            if (markerInfo.type == MarkerType.DOOR ||
                            markerInfo.type == MarkerType.DOOR_DRAGGING
            ) {
                return EditStopInfo(
                        originalInfo,
                        updatedInfo?.copy(
                                door =
                                        updatedMarkerInfo1!!.copy(
                                                lat = position.lat,
                                                lon = position.lng
                                        )
                        )
                )
            }
        }
        // Same move as ordinal 1, but a callback runs after the result is built: location drags
        // report the final position to update_origin, door drags to update_destination.
        2 -> {
            if (markerInfo.type == MarkerType.LOCATION ||
                            markerInfo.type == MarkerType.LOCATION_DRAGGING
            ) {
                val result =
                        EditStopInfo(
                                originalInfo,
                                updatedInfo?.copy(
                                        location =
                                                updatedMarkerInfo!!.copy(
                                                        lat = position.lat,
                                                        lon = position.lng
                                                )
                                )
                        )
                update_origin.invoke(position)
                return result
            }
            if (markerInfo.type == MarkerType.DOOR ||
                            markerInfo.type == MarkerType.DOOR_DRAGGING
            ) {
                val result =
                        EditStopInfo(
                                originalInfo,
                                updatedInfo?.copy(
                                        door =
                                                updatedMarkerInfo1?.copy(
                                                        lat = position.lat,
                                                        lon = position.lng
                                                )
                                )
                        )
                update_destination.invoke(position)
                return result
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // Reached when the marker type matches no branch for this ordinal, for example a
    // LOCATION_DRAGGING marker at ordinal 0.
    return null
}

/**
 * Structural equality means writing a value equal to the current one is not a change, so readers
 * are not invalidated.
 */
fun newStateHolder(value: Any?): MutableState<Any?> {
    return androidx.compose.runtime.mutableStateOf(value, androidx.compose.runtime.structuralEqualityPolicy())
}

@androidx.compose.runtime.Composable
fun rememberStateOf(state: StateFlow<Any?>): androidx.compose.runtime.State<Any?> {
    return rememberSnapshotState(
            state,
            state.value,
            EmptyCoroutineContext
    )
}

@androidx.compose.runtime.Composable
fun rememberSnapshotState(flow: Flow<Any?>, state: Any?, context: CoroutineContext = EmptyCoroutineContext): androidx.compose.runtime.State<Any?> {
    return flow.collectAsState(state, context)
}

/**
 * Each thread gets its own vector; nothing here clears it, so its contents persist between calls
 * on that thread.
 */
private val sharedPools = ThreadLocal<androidx.compose.runtime.collection.MutableVector<Any>?>()

/**
 * Creates the vector on a thread's first call and returns that same instance on every later call
 * from the thread.
 */
fun getSharedPool(): androidx.compose.runtime.collection.MutableVector<Any> {
    val threadLocal = sharedPools
    var pool = threadLocal.get()
    if (pool == null) {
        pool = androidx.compose.runtime.collection.mutableVectorOf()
        threadLocal.set(pool)
    }
    return pool
}

fun newLazyHolder(initializer: () -> Any?): androidx.compose.runtime.State<Any?> {
    return androidx.compose.runtime.derivedStateOf(initializer)
}

/**
 * A null policy falls back to derivedStateOf's default; otherwise the policy decides whether a
 * recomputed value counts as changed.
 */
fun newLazyHolderWith(initializer: () -> Any?, manager: androidx.compose.runtime.SnapshotMutationPolicy<Any?>?): androidx.compose.runtime.State<Any?> {
    return if (manager == null) androidx.compose.runtime.derivedStateOf(initializer) else androidx.compose.runtime.derivedStateOf(manager, initializer)
}

/**
 * The flow emits the block's result when collected and again when snapshot state it read changes;
 * an equal consecutive result is not emitted.
 */
fun flowOfSnapshots(block: () -> Any?): Flow<Any?> {
    return androidx.compose.runtime.snapshotFlow(block)
}

/**
 * Drawing on the returned Compose canvas goes through an Android Canvas into the bitmap behind
 * image.
 */
fun createCanvas(image: androidx.compose.ui.graphics.ImageBitmap): androidx.compose.ui.graphics.Canvas {
    return androidx.compose.ui.graphics.Canvas(Canvas(image.asAndroidBitmap()))
}

fun Context.buildImageLoader(): coil.ImageLoader {
    val builder = coil.ImageLoader.Builder(this)
    // `build()` defers building both caches until first access.
    return builder.build()
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun scrollableModifier(modifier: Modifier, holder: androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>, orientation: androidx.compose.foundation.gestures.Orientation, enabled: Boolean, reverseDirection: Boolean, defaults: Int): Modifier {
    // Bit 8 of `defaults` means `reverseDirection` was omitted, so it falls back to false.
    val reverseDirectionOrDefault = if (defaults and 8 != 0) false else reverseDirection
    // A drag starts at once while the state is animating to a target.
    val startDragImmediately = holder.isAnimationRunning
    // The library modifier settles to the nearest anchor when the drag stops.
    return modifier.anchoredDraggable(holder, reverseDirectionOrDefault, orientation, enabled, null, null, startDragImmediately)
}

/**
 * Animates holder's offset to the anchor of the latest target, starting at velocity. A target with
 * no anchor gives NaN and nothing moves; an offset not yet set (NaN) starts the animation from 0.
 * Each frame passes value and velocity to dragTo, which moves the offset.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
suspend fun animateToValue(holder: androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>, targetValue: Any?, velocity: Float) {
    holder.anchoredDrag(targetValue, androidx.compose.foundation.MutatePriority.Default) { anchors, latestTarget ->
        val targetOffset = anchors.positionOf(latestTarget)
        if (!targetOffset.isNaN()) {
            val start = if (holder.offset.isNaN()) 0f else holder.offset
            androidx.compose.animation.core.animate(start, targetOffset, velocity, holder.snapAnimationSpec) { value, v -> dragTo(value, v) }
        }
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
suspend fun animateToCurrent(holder: androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>, targetValue: Any?) {
    // Starts the animation at the last velocity the state recorded.
    animateToValue(holder, targetValue, holder.lastVelocity)
}

/**
 * Opens url in a Custom Tab using the theme's primary color and iconId as the close button. If
 * starting it throws, it logs and retries with a plain VIEW intent, started only when some
 * activity resolves it, so an unhandled URL then does nothing.
 */
fun openCustomTab(context: Context, iconId: Int, url: String) {
    val intent = Intent("android.intent.action.VIEW")
    val attrs = intArrayOf(ThemeR.attr.colorPrimary)
    val typedValue = TypedValue()
    // resolveAttribute puts the resolved value in typedValue.data, which is then used as the style
    // to read colorPrimary from; getColor returns -1 when the attribute is missing.
    context.theme.resolveAttribute(attrs[0], typedValue, true)
    val typedArray = context.obtainStyledAttributes(typedValue.data, attrs)
    val color = typedArray.getColor(0, -1)
    // The color was read before recycling, so it stays valid.
    typedArray.recycle()
    val toolbarExtras = Bundle()
    // Toolbar color is forced to be fully opaque
    toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color or -16777216)
    intent.putExtra(
            "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
            context.createVectorBitmap(
                    iconId,
                    null,
                    null
            )
    )

    // Under the Custom Tabs protocol the session key, even with a null binder, marks the intent as
    // a Custom Tabs request; the branch always runs here because the intent is new.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
        val sessionExtras = Bundle()
        sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(sessionExtras)
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

    intent.putExtras(Bundle())
    // putExtras merges into the existing extras, so the toolbar color sits alongside the close
    // icon and session keys.
    intent.putExtras(toolbarExtras)

    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

    try {
        intent.setData(Uri.parse(url))
        context.startActivity(intent, null)
    } catch (e: Exception) {
        timber.log.Timber.e(e, "Failed to launch chrome tabs")

        val intent6 = Intent("android.intent.action.VIEW", Uri.parse(url))
        intent6.addFlags(268435456)
        if (intent6.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent6)
        }
    }
}

/**
 * The package: URI with this context's package name targets this app's details screen in system
 * settings; the caller starts the returned intent.
 */
fun Context.appSettingsIntent(): Intent {
    val packageName = packageName
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.flags = 268468224
    intent.data = Uri.parse("package:$packageName")
    return intent
}

/**
 * A set 0x8 bit in default drops extras as if omitted; the receiver always gets
 * notification_id_extra. Request code example: notificationId 3 with NTF_ID_EXTRA 2 gives 31 * 3 +
 * 2 = 95.
 */
fun Application.createNotificationPendingIntent(notificationId: Int, extras: Bundle?, default: Int): PendingIntent {
    @Suppress("NAME_SHADOWING")
    val extras = if (default and 0x8 != 0) null else extras

    val intent = Intent(this, MyNtfReceiver::class.java).apply {
        putExtra("notification_id_extra", notificationId)
        extras?.let {
            putExtras(it)
        }
    }

    // The action id and the notification's own id (NTF_ID_EXTRA, 0 without one) make the request
    // code, so each notification's action gets its own PendingIntent. FLAG_UPDATE_CURRENT replaces
    // the extras of one still pending for the same pair. The mutability flag must be stated
    // explicitly on Android 12 and later.
    return PendingIntent.getBroadcast(
            this,
            31 * notificationId + (extras?.getInt("NTF_ID_EXTRA") ?: 0),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
}

@androidx.compose.runtime.Composable
fun showSortMenu(sortHandler: StopSortMenuHandler, isAscending: Boolean = false) {
    // Nothing is drawn while menuState holds null.
    val sortMenu = sortHandler.menuState.value
    if (sortMenu != null) {
        showSortAction(sortMenu, isAscending)
    }
}

@androidx.compose.runtime.Composable
fun showSortAction(sortMenu: StopSortMenuBuilder, isAscending: Boolean) {
    // The soft keyboard is hidden on every composition that finds the menu open; the controller
    // can be absent, hence the null check.
    val expanded = sortMenu.showMenu
    if (expanded.value) {
        val provider = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        provider?.hide()
    }
    DropdownAction(
            expanded.value,
            ResourcesR.string.action_sort,
            MenuActionLambda(sortMenu, 1),
            isAscending,
            null,
            { StopSortCardContent(sortMenu) }
    )
}

/**
 * Runs block for each value inputs produces, restarting on change, until one run completes. The
 * previous run is cancelled and joined before the next starts, so runs never overlap. UNDISPATCHED
 * runs the block at once in the collector's thread up to its first suspension.
 */
suspend fun runCatchingSuspend(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
    try {
        kotlinx.coroutines.coroutineScope {
            // Each new input cancels the running block and starts it again with the latest value.
            var previous: kotlinx.coroutines.Job? = null
            // Cancelling a child with a CancellationException does not cancel its parent scope, so
            // collection goes on after a restart.
            androidx.compose.runtime.snapshotFlow(inputs).collect { latest ->
                previous?.apply { cancel(DragFinishedSignal()); join() }
                previous = launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
                    block(latest)
                    // A run that finishes cancels the whole scope, ending the snapshot collection.
                    // cancel only accepts a CancellationException, so DragFinishedSignal is one;
                    // coroutineScope rethrows it as the cause and the catch swallows it, while any
                    // other exception still propagates.
                    this@coroutineScope.cancel(DragFinishedSignal())
                }
            }
        }
    } catch (e: DragFinishedSignal) {
        // The signal only ends the scope, it is not an error
    }
}

/**
 * Reads the font resource that theme attribute fontId points to in the controller's context theme;
 * fontId must not be null because of !!. Returns null when the attribute resolves to no resource
 * or the font fails to load. The finally recycles the attributes on every exit, including the
 * early return.
 */
fun StopController.resolveThemeFont(fontId: Int?): Typeface? {
    val themeContext = context
    val ta = themeContext.theme.obtainStyledAttributes(intArrayOf(fontId!!))
    val typeface: Typeface?
    try {
        val resId = ta.getResourceId(0, 0)
        if (resId == 0) {
            return null
        }
        typeface = try {
            androidx.core.content.res.ResourcesCompat.getFont(themeContext, resId)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    } finally {
        ta.recycle()
    }
    return typeface
}
