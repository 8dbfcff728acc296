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
import androidx.compose.ui.Modifier
import app.actions.MenuItemAction
import app.api2.BitmapUtils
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
import kotlinx.coroutines.flow.StateFlow
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The holder is created once per slot, but its value is overwritten on every composition, so
 * readers always see the latest argument without a new state object being made.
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
fun MutableList<Any?>.removeRangeIf(filter: U7.h_2<Any?>, start: Int, end: Int) {
    // Walks from the back so each removal leaves the indices still to be visited unchanged. The
    // item at index `end` itself is never tested or removed.
    var i = size - 1
    while (i > end) {
        if (filter.apply(get(i))) {
            removeAt(i)
        }
        i--
    }
    // Example: size 6, start 1, end 3 filters indices 5 and 4, then removes 2 and 1; indices 0 and
    // 3 survive.
    for (j in end - 1 downTo start) {
        removeAt(j)
    }
}

inline fun CopyOnWriteArrayList<Any>?.copyEventProcessors(): CopyOnWriteArrayList<Any?> {
    val eventProcessors = ArrayList<Any?>()
    this?.forEach { _ ->
        eventProcessors.add(null)
    }
    return CopyOnWriteArrayList(eventProcessors)
}

fun firstOrDefault(default: String, collection: AbstractCollection<Any>): Any {
    val iterator = collection.iterator()
    // An empty collection yields `default`.
    return if (iterator.hasNext()) iterator.next() else default
}

fun Boolean?.unboxOrFalse(): Boolean = this ?: false

fun Iterable<Any>.lastElement(): Any {
    if (this is List) {
        if (isEmpty()) throw NoSuchElementException()
        return D4.b_2.b(1, this)
    }
    val iterator = this.iterator()
    // On a non-list, `next()` on an empty iterator throws `NoSuchElementException`, matching the
    // list branch.
    var last = iterator.next()
    while (iterator.hasNext()) {
        last = iterator.next()
    }
    return last
}

fun applyMarkerState(
        current: EditStopInfo,
        state: DragState,
        markerInfo: MarkerInfo,
        position: GeoLatLng,
        update_origin: Function1<GeoLatLng, Unit>,
        update_destination: Function1<GeoLatLng, Unit>
): EditStopInfo? {
    val originalInfo = current.original
    val updatedInfo = current.edited
    val updatedMarkerInfo = updatedInfo?.location
    val updatedMarkerInfo1 = updatedInfo?.door
    // Branches on the declaration order of `DragState`, so reordering its constants changes
    // behavior. An unmatched marker type returns null.
    when (state.ordinal) {
        0 -> {
            if (markerInfo.type == MarkerType.LOCATION) {
                // Uses the existing edit if there is one. The dragged marker is rebuilt from the
                // original marker, not from the edit, with only type, position and `draggable`
                // changed.
                val editedBase = updatedInfo ?: originalInfo.copy()
                val location = originalInfo.location
                val resetOriginal = originalInfo.copy(location = location.copy(draggable = false))
                val dragged =
                        editedBase.copy(
                                location =
                                        location.copy(
                                                type = MarkerType.LOCATION_DRAGGING,
                                                lat = position.latitude,
                                                lon = position.longitude,
                                                draggable = true
                                        )
                        )
                return EditStopInfo(resetOriginal, dragged)
            }
            if (markerInfo.type == MarkerType.DOOR) {
                val editedBase = updatedInfo ?: originalInfo.copy()
                val door = originalInfo.door
                val resetOriginal = originalInfo.copy(door = door?.copy(draggable = false))
                val draggedDoor =
                        door?.copy(
                                type = MarkerType.DOOR_DRAGGING,
                                lat = position.latitude,
                                lon = position.longitude,
                                draggable = true
                        )
                return EditStopInfo(resetOriginal, editedBase.copy(door = draggedDoor))
            }
        }
        1 -> {
            if (markerInfo.type == MarkerType.LOCATION ||
                            markerInfo.type == MarkerType.LOCATION_DRAGGING
            ) {
                return EditStopInfo(
                        originalInfo,
                        updatedInfo?.copy(
                                location =
                                        updatedMarkerInfo!!.copy(
                                                lat = position.latitude,
                                                lon = position.longitude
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
                                                lat = position.latitude,
                                                lon = position.longitude
                                        )
                        )
                )
            }
        }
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
                                                        lat = position.latitude,
                                                        lon = position.longitude
                                                )
                                )
                        )
                // The callback runs only after the result is built, and only in this branch.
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
                                                        lat = position.latitude,
                                                        lon = position.longitude
                                                )
                                )
                        )
                update_destination.invoke(position)
                return result
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return null
}

fun newStateHolder(value: Any?): K0.C0_2<Any?> {
    return K0.C0_2(value, K0.D1_2.a)
}

fun rememberStateOf(state: StateFlow<Any?>, composer: Composer, flags: Int): MutableState<Any?> {
    // Starts from `state.value`, so the first composition shows the current value instead of
    // waiting for collection.
    return rememberSnapshotState(
            state,
            state.value,
            EmptyCoroutineContext,
            composer,
            flags and 0xe,
            0
    )
}

fun rememberSnapshotState(flow: Flow<Any?>, state: Any?, context: CoroutineContext, composer: Composer, flags: Int, default: Int): MutableState<Any?> {
    // Bit 0x2 of `default` means the caller omitted `context`.
    @Suppress("NAME_SHADOWING")
    val context = if (default and 0x2 != 0) EmptyCoroutineContext else context
    // `or` instead of `||` keeps both `changed` calls running, because each one records its
    // argument in the slot table.
    val inputsChanged = composer.changed(context) or composer.changed(flow)
    // Three remembered slots are read in a fixed order (producer, holder, effect block), and that
    // order must stay the same on every composition.
    var value = composer.rememberedValue()
    if (inputsChanged || value == Composer.Empty) {
        value = K0.u1_2(context, flow, null)
        composer.updateRememberedValue(value)
    }
    val producer = value as Function2<*, *, *>
    value = composer.rememberedValue()
    if (value == Composer.Empty) {
        // The holder is created once with `state`; later `state` arguments are not applied here,
        // so a new flow keeps the last value until it emits.
        value = newStateHolder(state)
        composer.updateRememberedValue(value)
    }
    val mutableState = value as MutableState<Any?>
    val producerChanged = composer.changed(producer)
    value = composer.rememberedValue()
    if (producerChanged || value == Composer.Empty) {
        value = K0.t1_2(producer, mutableState, null)
        composer.updateRememberedValue(value)
    }
    K0.S_2.f(flow, context, value as Function2<*, *, *>, composer)
    return mutableState
}

fun getSharedPool(): M0.c_2<K0.L_2> {
    val threadLocal = K0.r1_2.b
    // One pool per thread, created empty on first use and stored back so later calls on the same
    // thread reuse it.
    var pool = threadLocal.a() as M0.c_2<K0.L_2>?
    if (pool == null) {
        pool = M0.c_2(arrayOfNulls<K0.L_2>(0))
        threadLocal.b(pool)
    }
    return pool
}

fun newLazyHolder(initializer: () -> Any?): K0.J_2<Any?> {
    return K0.J_2(initializer, null)
}

fun newLazyHolderWith(initializer: () -> Any?, manager: K0.q1_2<Any?>?): K0.J_2<Any?> {
    return K0.J_2(initializer, manager)
}

fun flowOfSnapshots(block: () -> Any?): de.f0_2<Any?> {
    val collector = K0.v1_2(block, null)
    return de.f0_2(collector)
}

fun createCanvas(image: e1.g_2): e1.d_2 {
    val canvas = e1.d_2()
    canvas.a = Canvas(e1.h_2.a(image))
    return canvas
}

fun Context.buildImageLoader(): c4.n_2 {
    val builder = c4.g_2.a_2(this)
    // `lazy` defers building both caches until first access.
    val memoryCache = lazy(c4.d_2(builder))
    val diskCache = lazy(c4.e_2(builder))
    val callFactory = lazy(c4.f_2.X)
    val components = c4.b_2()
    return c4.n_2(
            builder.a,
            builder.b,
            memoryCache,
            diskCache,
            callFactory,
            components,
            builder.c
    )
}

fun scrollableModifier(modifier: Modifier, holder: StepBarLinkedList, orientation: l0.V_2, enabled: Boolean, startImmediately: Boolean, defaults: Int): Modifier {
    // Bit 8 of `defaults` means `startImmediately` was omitted, so it falls back to false.
    val startDragImmediately = if (defaults and 8 != 0) false else startImmediately
    // True while a drag target is pending.
    val isAnimating = holder.dragTarget.value != null
    return l0.y_2.a(modifier, holder.draggableState, orientation, enabled, null, isAnimating, DragStopHandler(holder, null), startDragImmediately)
}

suspend fun animateToValue(holder: StepBarLinkedList, targetValue: Any?, velocity: Float) {
    val block = RvAnim(holder, velocity, null)
    holder.drag(targetValue, j0.d0_2.Default, block)
}

suspend fun animateToCurrent(holder: StepBarLinkedList, targetValue: Any?) {
    animateToValue(holder, targetValue, holder.lastVelocity.k())
}

fun openCustomTab(context: Context, iconId: Int, url: String) {
    val intent = Intent("android.intent.action.VIEW")
    val attrs = intArrayOf(ThemeR.attr.colorPrimary)
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrs[0], typedValue, true)
    val typedArray = context.obtainStyledAttributes(typedValue.data, attrs)
    // -1 is opaque white, used when the theme attribute cannot be resolved.
    val color = typedArray.getColor(0, -1)
    typedArray.recycle()
    val toolbarExtras = Bundle()
    // Toolbar color is forced to be fully opaque
    toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color or -16777216)
    intent.putExtra(
            "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
            BitmapUtils.getBitmap(
                    context,
                    iconId,
                    null,
                    null
            )
    )

    // Custom Tabs recognises the intent by the presence of the session key, so a null binder is
    // enough.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
        val sessionExtras = Bundle()
        sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(sessionExtras)
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

    intent.putExtras(Bundle())
    intent.putExtras(toolbarExtras)

    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

    try {
        intent.setData(Uri.parse(url))
        context.startActivity(intent, null)
    } catch (e: Exception) {
        // Any failure falls back to a plain view intent. If nothing can handle it, nothing is
        // shown.
        timber.log.Timber.e(e, "Failed to launch chrome tabs")

        val intent6 = Intent("android.intent.action.VIEW", Uri.parse(url))
        // FLAG_ACTIVITY_NEW_TASK, which lets the start succeed from a non-Activity context.
        intent6.addFlags(268435456)
        if (intent6.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent6)
        }
    }
}

fun Context.appSettingsIntent(): Intent {
    val packageName = packageName
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, which replaces any flags set earlier.
    intent.flags = 268468224
    intent.data = Uri.parse("package:$packageName")
    return intent
}

fun Application.createNotificationPendingIntent(notificationId: Int, extras: Bundle?, default: Int): PendingIntent {
    @Suppress("NAME_SHADOWING")
    val extras = if (default and 0x8 != 0) null else extras

    val intent = Intent(this, MyNtfReceiver::class.java).apply {
        putExtra("notification_id_extra", notificationId)
        extras?.let {
            // Added after the id, so an "notification_id_extra" key in `extras` overrides
            // `notificationId`.
            putExtras(it)
        }
    }

    // Request code 0 and an intent that differs only in extras give every call the same
    // PendingIntent. FLAG_UPDATE_CURRENT then replaces the extras of any still pending. The
    // mutability flag must be stated explicitly on Android 12 and later.
    return PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
}

fun showSortMenu(sortHandler: StopSortMenuHandler, isAscending: Boolean, composer: Composer, flags: Int, default: Int) {
    var isAscending = isAscending
    val restartComposer = composer.startRestartGroup(175392433)
    // Bit 2 of `default` means `isAscending` was omitted.
    if (default and 2 != 0) {
        isAscending = false
    }
    val sortMenu = sortHandler.menuState.value
    // Nothing is emitted while no menu is set.
    if (sortMenu != null) {
        showSortAction(sortMenu, isAscending, restartComposer, flags and 0x70 or 8)
    }
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        showSortMenu(sortHandler, isAscending, nextComposer, flags or 0x1, default)
    }
}

fun showSortAction(sortMenu: StopSortMenuBuilder, isAscending: Boolean, composer: Composer, flags: Int) {
    val restartComposer = composer.startRestartGroup(593907586)
    // The replace group keeps the slot layout the same whether or not the conditional `consume`
    // runs.
    restartComposer.startReplaceGroup(1146094788)
    val expanded = sortMenu.expanded
    if (expanded.value) {
        val provider = restartComposer.consume(w1.t0_2.p_3) as w1.n1_2?
        provider?.b()
    }
    restartComposer.endReplaceGroup()
    DropdownAction(
            expanded.value,
            ResourcesR.string.action_sort,
            MenuItemAction(sortMenu, 1),
            isAscending,
            null,
            S0.c_2.c(1104132447, StopSortCardContent(sortMenu), restartComposer),
            restartComposer,
            flags shl 6 and 0x1c00 or 0x30000,
            16
    )
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        showSortAction(sortMenu, isAscending, nextComposer, flags or 0x1)
    }
}

suspend fun runCatchingSuspend(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
    try {
        ae.F_2.d(RestartableScopeBlock(inputs, block, null))
    } catch (e: DragFinishedSignal) {
        // The signal only ends the scope, it is not an error
    }
}

fun StopController.resolveThemeFont(fontId: Int?): Typeface? {
    val themeContext = context
    // A null `fontId` throws here.
    val ta = themeContext.theme.obtainStyledAttributes(intArrayOf(fontId!!))
    val typeface: Typeface?
    try {
        val resId = ta.getResourceId(0, 0)
        // A zero id means the theme does not set the attribute.
        if (resId == 0) {
            return null
        }
        typeface = try {
            q2.f_2.a(themeContext, resId)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    } finally {
        // Runs on every path, including the early return.
        ta.recycle()
    }
    return typeface
}

class MeasurementFlagSupplier(@JvmField val flag: Int) : T6.H_2 {

    override fun u(): Any? {
        when (flag) {
            4 -> return (com.google.android.gms.internal.measurement.B5_2.s.f.f as com.google.android.gms.internal.measurement.C5_2).u()
            5 -> return com.google.android.gms.internal.measurement.u5_2.s.get().z()
            else -> return com.google.android.gms.internal.measurement.u5_2.s.get().y().toInt()
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG = MeasurementFlagSupplier(4)

        @JvmField
        val VALUE_FLAG = MeasurementFlagSupplier(5)

        @JvmField
        val INT_VALUE_FLAG = MeasurementFlagSupplier(6)
    }
}
