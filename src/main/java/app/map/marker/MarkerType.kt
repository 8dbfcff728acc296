/*
 * Lists every kind of map marker with the data needed to draw it: icon size in dp, draw order, the
 * tints a modifier may apply, drawable art, label text colour and weight. Stop-like kinds share
 * STOP_COLORS, white bold text and a circle, pin or type-specific icon, while place and annotation
 * kinds take one primary tint and the default text settings. The anchor properties follow from the
 * art: pin icons and the three bottom-aligned kinds stand on their point. loadBitmap and
 * createIcon both convert the size from dp to pixels and hand it to drawResource, which renders
 * iconResId into a square ARGB bitmap, or leaves it blank when there is no icon.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.R
import ui.DpConverter

/**
 * The kinds of marker drawn on the map: [scale] is the icon size in dp, [zIndex] the draw order,
 * [colors] the tints a [MarkerModifier] may apply, [iconResId]/[vectorResId] the art.
 */
enum class MarkerType(
    val scale: Float,
    val zIndex: Float,
    val colors: Set<MarkerColor> = emptySet(),
    val iconResId: Int = 0,
    val vectorResId: Int = 0,
    // A colour resource: MarkerCache draws the type's text through Context.renderText.
    val textColor: Int = R.color.primary_text,
    val bold: Boolean = false,
) {
    // Stops
    STOP(24f, 10f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    /**
     * Same art and size as STOP, but zIndex 20 against 10 draws the active stop above every plain
     * stop.
     */
    STOP_ACTIVE(24f, 20f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    /**
     * Finished stops sit at zIndex 5, below the open stops at 10, so open stops stay visible where
     * markers overlap.
     */
    COMPLETED(24f, 5f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    REJECTED(24f, 5f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    DELIVERY(24f, 10f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    /**
     * A next stop is drawn both larger (28 dp against 24) and higher (zIndex 15) than its plain
     * and finished variants.
     */
    DELIVERY_NEXT(28f, 15f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    DELIVERY_DELIVERED(24f, 5f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    /**
     * Attempted deliveries swap the circle for the attempt icon and keep everything else.
     */
    DELIVERY_ATTEMPTED(24f, 5f, STOP_COLORS, R.drawable.ic_attempt, R.drawable.ic_attempt, R.color.white, true),
    NON_DELIVERY(24f, 10f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    NON_DELIVERY_NEXT(28f, 15f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    NON_DELIVERY_DELIVERED(24f, 5f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    NON_DELIVERY_ATTEMPTED(24f, 5f, STOP_COLORS, R.drawable.ic_attempt, R.drawable.ic_attempt, R.color.white, true),
    /**
     * Express stops use zIndex 12, above plain deliveries at 10 and below next stops at 15.
     */
    EXPRESS(24f, 12f, STOP_COLORS, R.drawable.ic_map_icon_express_delivery_manifest, R.drawable.ic_map_icon_express_delivery_manifest, R.color.white, true),
    EXPRESS_NEXT(28f, 15f, STOP_COLORS, R.drawable.ic_map_icon_express_delivery_manifest, R.drawable.ic_map_icon_express_delivery_manifest, R.color.white, true),
    EXPRESS_DELIVERED(24f, 5f, STOP_COLORS, R.drawable.ic_map_icon_express_delivery_manifest, R.drawable.ic_map_icon_express_delivery_manifest, R.color.white, true),
    EXPRESS_ATTEMPTED(24f, 5f, STOP_COLORS, R.drawable.ic_map_icon_express_delivery_manifest, R.drawable.ic_map_icon_express_delivery_manifest, R.color.white, true),
    FLAGGED(24f, 12f, STOP_COLORS, R.drawable.ic_baseline_error_outline_24, R.drawable.ic_baseline_error_outline_24, R.color.white, true),
    PICKUP(24f, 10f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    /**
     * From here on, most kinds leave vectorResId at 0 and take the default text colour and no
     * bold.
     */
    BREAK(24f, 10f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_pin_black_static),
    DEPOT(24f, 10f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_garage),
    START(24f, 8f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.direction_depart),
    END(24f, 8f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.direction_arrive),
    /**
     * At zIndex 25 the next-stop arrow draws over every stop marker, and at 32 dp it is larger
     * than any of them.
     */
    NEXT_STOP(32f, 25f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_baseline_arrow_down_24),
    NEXT_STOP_ANIMATED(32f, 25f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_baseline_arrow_down_24),
    /**
     * These use the pin icon, so anchorV already gives 1f for them; anchorV also names them
     * explicitly.
     */
    BOTTOM_ALIGNED_PRIMARY(24f, 10f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    BOTTOM_ALIGNED_SECONDARY(24f, 10f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    BOTTOM_ALIGNED_TERTIARY(24f, 10f, STOP_COLORS, R.drawable.ic_pin_black_static, R.drawable.ic_pin_black_static, R.color.white, true),
    // Locations and doors
    LOCATION(28f, 30f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_pin_black_static),
    /**
     * While dragged, the pin grows from 28 to 34 dp and rises one zIndex step over resting
     * location pins; door markers do the same, from 24 to 30 dp.
     */
    LOCATION_DRAGGING(34f, 31f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_pin_black_static),
    EDIT_LOCATION(28f, 30f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.baseline_edit_24),
    DOOR(24f, 30f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.door_open_24px),
    DOOR_DRAGGING(30f, 31f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.door_open_24px),
    DOOR_MOVED(24f, 30f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.door_open_24px),
    /**
     * With an empty colour set, no modifier tint applies to an unmoved door.
     */
    DOOR_UNMOVED(24f, 30f, emptySet(), R.drawable.door_open_24px),
    ENTRY_POINT(20f, 28f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.direction_arrive),
    // Map state
    MY_LOCATION(24f, 40f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.crosshairs_question),
    DRIVER_MARKER(28f, 40f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.direction_continue_on),
    SELECTED(32f, 35f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_pin_black_static),
    GROUP(28f, 18f, STOP_COLORS, R.drawable.b_circle_24px, R.drawable.b_circle_24px, R.color.white, true),
    TERMINAL(24f, 6f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_garage),
    /**
     * At zIndex 2, zone markers draw beneath every other kind.
     */
    PRIORITY_ZONE(24f, 2f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_icn_zones),
    /**
     * Has no icon, so isBackedByResource is false and loadBitmap returns a blank bitmap; only its
     * bold text is shown.
     */
    SUBZONE_LABEL(16f, 3f, emptySet(), 0, 0, R.color.primary_text, true),
    // Parking spots
    PARKING_SPOT(24f, 22f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_add_delivery_spot),
    SPOT_END(24f, 23f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_add_delivery_spot),
    DELIVERY_SPOT_END(24f, 23f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_add_delivery_spot),
    // Annotations
    NOTE_ANNOTATION(24f, 7f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.draft_24px),
    PARKING_ANNOTATION(24f, 7f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_add_delivery_spot),
    GATE_CODE_ANNOTATION(24f, 7f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_code),
    BATHROOM_ANNOTATION(24f, 7f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_questionmark_circle),
    ROAD_CLOSURE_ANNOTATION(24f, 7f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.ic_baseline_error_outline_24),
    MAP_ANNOTATION(24f, 7f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.baseline_layers_24),
    EDIT_ANNOTATION(28f, 30f, setOf(MarkerColor.PRIMARY_COLOR), R.drawable.baseline_edit_24),
    // Annotation icon kinds (MarkerIcons)
    WC(24f, 7f),
    PARKING(24f, 7f),
    REMOVE_ROAD(24f, 7f),
    DRAFT(24f, 7f),
    MAP(24f, 7f);

    /** Horizontal anchor: every marker is centred on its position. */
    val anchorU: Float get() = 0.5f

    /** Vertical anchor: pins and bottom-aligned markers stand on their position, others are centred. */
    val anchorV: Float
        get() = if (iconResId == R.drawable.ic_pin_black_static || this == BOTTOM_ALIGNED_PRIMARY ||
            this == BOTTOM_ALIGNED_SECONDARY || this == BOTTOM_ALIGNED_TERTIARY) 1f else 0.5f

    /** True when the marker is drawn from a drawable rather than from text alone. */
    val isBackedByResource: Boolean get() = iconResId != 0

    /** The bitmap cache key: the type together with every modifier that changes the drawing. */
    fun cacheKey(modifiers: MarkerModifier): String = "$name:${modifiers.hashCode()}"

    /** Draws [iconResId] at [scale] dp times the modifier's size scale. */
    fun loadBitmap(context: Context, dpConverter: DpConverter, modifiers: MarkerModifier): Bitmap {
        // A missing size modifier counts as 1. For example, 24 dp times a 1.5 modifier is 36 dp,
        // which is 72 px at density 2; toInt truncates, and the floor of 1 keeps createBitmap from
        // being asked for a zero size.
        val sizePx = dpConverter.dpToPx(scale * (modifiers.size?.scale ?: 1f)).toInt().coerceAtLeast(1)
        return drawResource(context, iconResId, sizePx)
    }

    /**
     * createIcon takes no modifier, so it always draws at the type's base size.
     */
    companion object {
        /** The plain icon of [type] at its own size, with no tint. */
        fun createIcon(type: MarkerType, context: Context, dpConverter: DpConverter): Bitmap =
            drawResource(context, type.iconResId, dpConverter.dpToPx(type.scale).toInt().coerceAtLeast(1))

        /**
         * Square bitmap; setBounds stretches the drawable to fill it whatever the drawable's own
         * proportions are.
         */
        private fun drawResource(context: Context, resId: Int, sizePx: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
            // A resource id of 0 skips the lookup; a null drawable returns the bitmap still blank
            // and transparent.
            val drawable = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
            if (drawable != null) {
                drawable.setBounds(0, 0, sizePx, sizePx)
                // The Canvas wraps the bitmap, so drawing writes straight into the pixels returned
                // below.
                drawable.draw(Canvas(bitmap))
            }
            return bitmap
        }
    }
}

/**
 * Any stop-like kind, including GROUP and the bottom-aligned kinds, accepts all four tints; the
 * other kinds accept only PRIMARY_COLOR or none.
 */
private val STOP_COLORS = setOf(MarkerColor.PRIMARY_COLOR, MarkerColor.SECONDARY_COLOR, MarkerColor.BUSINESS, MarkerColor.HIDDEN)
