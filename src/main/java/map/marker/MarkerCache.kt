/*
 * Builds marker bitmaps for a map, caches them and wraps them as Maps BitmapDescriptors. Every
 * lookup goes through one LruCache in the companion object, which all instances share, keyed by
 * markerType.cacheKey(modifiers). On a miss, renderBitmap either decorates a resource-backed
 * bitmap in fixed stages (tint, ghost alpha, business letter, drop shadow) or decodes a PNG from
 * the map-markers directory. Suspend entry points render inside coroutineConfig.onIO, while the
 * others render on the calling thread. Text markers start from the plain marker bitmap and draw
 * text over it, and the result is cached under its own key.
 */
package map.marker

import app.logging.Logger2 as Logger
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.LruCache
import app.api2.createVectorBitmap
import app.api2.getOrCreateDir
import app.api2.renderText
import app.api2.stampText
import app.api2.tintOverlay
import app.api2.VerticalAlign
import app.map.marker.MarkerColor
import app.map.marker.MarkerModifier
import app.map.marker.MarkerType
import app.resources.R
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.component.KoinComponent
import kotlin.math.abs
import kotlin.math.max
import ui.DpConverter

class MarkerCache(
    private val dpConverter: DpConverter,
    private val coroutineConfig: CoroutineConfig
) : KoinComponent {
    /**
     * The cache limit is one eighth of the maximum heap in KB, so a 256 MB heap gives 262144 / 8 =
     * 32768 KB.
     */
    companion object {
        // Shared by every MarkerCache instance, sized in KB.
        private val bitmapCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(
            (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
        ) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // This returns KB so it matches the capacity unit. Integer division makes a bitmap
                // under 1024 bytes count as 0, for example 500 bytes gives 0.
                return bitmap.byteCount / 1024
            }
        }
    }

    fun getTextBitmap(
        context: Context,
        markerType: MarkerType,
        text: String,
    ): Bitmap {
        // Only the text's hashCode goes into the modifiers, so equal strings for the same marker
        // type share one cache entry. The bitmap is built on the calling thread.
        return createTextBitmap(
            context, markerType, text, MarkerModifier.Factory.create(textHashCode = text.hashCode()),
        )
    }

    suspend fun bgGetBitmapDescriptor(
        context: Context,
        markerType: MarkerType,
        modifiers: MarkerModifier,
    ): BitmapDescriptor {
        // A cache miss here renders on the IO dispatcher, so the caller only suspends and does not
        // block.
        val bitmap = getMarkerTypeBitmapFromCache(context, markerType, modifiers)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    suspend fun bgGetBitmapWithTextDescriptor(
        context: Context,
        markerType: MarkerType,
        text: String,
    ): BitmapDescriptor {
        // The bitmap comes from the cache or is rendered with text, then wrapped for the map API.
        val bitmap = getBitmapWithText(
            context, markerType, text
        )
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private suspend fun getMarkerTypeBitmapFromCache(
        context: Context,
        markerType: MarkerType,
        modifiers: MarkerModifier
    ): Bitmap {
        val cache = bitmapCache
        Logger.i("Getting Bitmap from Cache: Modifiers: $modifiers")
        // Check to see if we have this cached
        val hash = markerType.cacheKey(modifiers = modifiers)
        // The key covers both the marker type and the modifiers, so each combination of colours,
        // flags and size has its own entry.
        val bitmap = cache[hash]
        if(bitmap != null) return bitmap


        // Not cached yet: render it on a background thread.
        val b = coroutineConfig.onIO {
            // Rendering runs inside onIO, and the cache is read and written outside that block on
            // the caller's context.
            renderBitmap(context, markerType, modifiers)
        }
        // The result is stored before returning, so later calls with the same key skip decoding
        // and drawing.
        cache.put(hash, b)
        return b!!
    }

    private fun renderBitmap(
        context: Context,
        markerType: MarkerType,
        modifiers: MarkerModifier,
    ): Bitmap? {
        // Resource-backed types are decorated step by step, and each step replaces modified. Other
        // types are read from a file named after their cache key.
        return when {
            markerType.isBackedByResource -> {
                val bg = markerType.loadBitmap(context, dpConverter,modifiers)
                var modified = bg

                // Tint with the primary (and, if supported, secondary) color.
                val primaryColor = modifiers.primaryColor
                val secondaryColor = modifiers.secondaryColor
                // Tinting happens only when the type lists PRIMARY_COLOR and a primary colour is
                // set. The secondary colour also needs SECONDARY_COLOR on the type.
                if(markerType.colors.contains(MarkerColor.PRIMARY_COLOR)) {
                    if(primaryColor != null) {
                        if(
                            markerType.colors.contains(MarkerColor.SECONDARY_COLOR) &&
                            secondaryColor != null
                        ) {
                            if(!markerType.isBackedByResource) {
                                throw Exception("This marker is not backed with a resource")
                            }
                            // The overlay width is the type's scale times the modifier scale, in
                            // dp. For example, 24 × 1.5 = 36 dp, which dpConverter then turns into
                            // pixels.
                            val scale = modifiers.size?.scale ?: 1f
                            val size = markerType.scale * scale
                            val widthPx = dpConverter.dpToPx(size).toInt()
                            val supMiniDrawable = context.createVectorBitmap(
                                markerType.vectorResId,
                                widthPx,
                                null
                            )
                            // The base is tinted with the primary colour, and the vector overlay
                            // is drawn in the secondary colour.
                            modified = tintOverlay(
                                src = bg,
                                tint = primaryColor,
                                overlay = supMiniDrawable,
                                overlayColor = secondaryColor
                            )
                        } else {
                            // With no secondary colour, only the primary tint is applied and no
                            // overlay is drawn.
                            modified = tintOverlay(
                                bg,
                                primaryColor,
                                null,
                                null
                            )
                        }
                    }
                }

                // A hidden marker is redrawn onto a blank bitmap of the same size, so only a faint
                // copy remains.
                if(markerType.colors.contains(MarkerColor.HIDDEN)) {
                    val bgHidden = modifiers.hidden
                    if(
                        bgHidden
                    ) {
                        val ghost = Bitmap.createBitmap(
                            modified.width,
                            modified.height,
                            modified.config!!
                        )
                        val canvas = android.graphics.Canvas(ghost)
                        val paint = android.graphics.Paint()
                        // An alpha of 35 out of 255 leaves about 14% opacity.
                        paint.alpha = 35
                        canvas.drawBitmap(modified, 0f, 0f, paint)
                        modified = ghost
                    }
                }

                if(markerType.colors.contains(MarkerColor.BUSINESS)) {
                    modified = modifiers.business.let {  business ->
                        if(business) {
                            // Bottom-aligned types get the letter near their bottom edge, and all
                            // other types get it centred vertically.
                            val targetVertical = when(markerType) {
                                MarkerType.BOTTOM_ALIGNED_PRIMARY, MarkerType.BOTTOM_ALIGNED_SECONDARY, MarkerType.BOTTOM_ALIGNED_TERTIARY, MarkerType.EXPRESS_ATTEMPTED -> VerticalAlign.BOTTOM
                                else -> VerticalAlign.CENTER_VERTICAL
                            }

                            // The letter size is 0.55 × the type's scale in dp, the same factor
                            // used for numbers in getBitmapWithText.
                            modified.stampText(
                                text = "B",
                                textSize = dpConverter.dpToPx(0.55f * markerType.scale),
                                align = targetVertical
                            )
                        } else {
                            modified
                        }
                    }
                }

                if(modifiers.shadow) {
                    val offset = dpConverter.dpToPx(2f)

                    val blurRadius = dpConverter.dpToPx(3f)
                    // Draw a blurred, translucent black copy of the marker shifted down by the offset.
                    if (blurRadius > 0f) {
                        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
                        shadowPaint.color = Color.BLACK
                        shadowPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                        shadowPaint.alpha = 51
                        // extractAlpha keeps only the marker's shape. Drawn with shadowPaint, it
                        // becomes black at 51/255 (20%) opacity with blurred edges.
                        val shadow = modified.extractAlpha()
                        val dx = 0f
                        // The canvas grows by blurRadius on each side, and its height also grows
                        // by the offset. At 2 px per dp, a 100×120 marker gives offset 4 and blur
                        // 6, so the canvas is 112 × 136.
                        val width = abs(dx) + (modified.width + 2 * blurRadius)
                        val height = modified.height + 2 * blurRadius
                        val shadowed = Bitmap.createBitmap(
                            width.toInt(),
                            (abs(offset) + height).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(shadowed)
                        // Since dx is 0 and offset is positive, left and top both equal
                        // blurRadius. In that example the shadow is drawn at (6, 10) and the
                        // marker at (6, 6).
                        val left = max(0f, -dx) + blurRadius
                        val top = max(0f, -offset) + blurRadius
                        canvas.drawBitmap(shadow, dx + left, offset + top, shadowPaint)
                        canvas.drawBitmap(modified, left, top, null)
                        modified = shadowed
                    }
                }
                modified
            }

            else -> {
                // Load the pre-rendered marker from the map-markers directory.
                val hash = markerType.cacheKey(modifiers)
                val path = context.getOrCreateDir("map-markers") + "/$hash.png"
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded.
                BitmapFactory.decodeFile(path)
            }
        }
    }

    /**
     * The result is rendered on the calling thread on a miss and returned as a raw Bitmap.
     */
    fun getBitmapDescriptor(
        context: Context,
        markerType: MarkerType,
        modifier: MarkerModifier
    ): Bitmap {
        return getCachedBitmapDescriptor(context, markerType, modifier)
    }

    /**
     * Rendering is synchronous on the calling thread, and the result is then wrapped as a
     * BitmapDescriptor.
     */
    fun getBitmapDescriptorAsync(
        context: Context,
        markerType: MarkerType,
        modifiers: MarkerModifier
    ): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(getCachedBitmapDescriptor(context, markerType, modifiers))
    }

    suspend fun getBitmapWithText(
        context: Context,
        markerType: MarkerType,
        text: String
    ): Bitmap {
        val cache = bitmapCache
        // Check to see if we have this cached
        val hash = markerType.cacheKey(
            modifiers = MarkerModifier.Factory.create(
                textHashCode = text.hashCode()
            )
        )
        // The key holds only the text hash, so the colour, hidden and shadow flags are left at
        // their defaults.
        val bitmap = cache[hash]
        if (bitmap != null) return bitmap

        // Get the bitmap backed by our resource (default modifiers)
        val base = if (
            markerType.isBackedByResource ||
            markerType.iconResId != 0 ||
            markerType.vectorResId != 0
        ) {
            // The base uses default modifiers and is cached under its own key, separate from the
            // text entry.
            getMarkerTypeBitmapFromCache(
                context, markerType, MarkerModifier.Factory.create()
            )
        } else null

        // The text is outlined in the number holder's background colour.
        val b = context.renderText(
            src = base,
            text = text,
            textSize = dpConverter.dpToPx(0.55f * markerType.scale),
            textColor = markerType.textColor,
            typeface = Typeface.create("montserrat", if (markerType.bold) Typeface.BOLD else Typeface.NORMAL),
            strokeText = true,
            strokeColor = R.color.number_holder_bg
        )
        // The text bitmap is cached so repeating the same text skips text rendering.
        cache.put(hash, b)
        return b
    }

    private fun getCachedBitmapDescriptor(
        context: Context,
        markerType: MarkerType,
        modifiers: MarkerModifier
    ): Bitmap {
        // This follows the same cache logic as getMarkerTypeBitmapFromCache, but renderBitmap runs
        // on whichever thread calls it.
        val hash = markerType.cacheKey(modifiers)
        // Check to see if we have this cached
        val bitmap = bitmapCache[hash]
        return if (bitmap == null) {
            val b = renderBitmap(context, markerType, modifiers)
            bitmapCache.put(hash, b)
            b!!
        } else bitmap
    }

    fun createTextBitmap(
        context: Context,
        markerType: MarkerType,
        text: String,
        modifiers: MarkerModifier
    ): Bitmap {
        val hash = markerType.cacheKey(modifiers)
        val bitmap = bitmapCache[hash]
        if (bitmap != null) return bitmap
        val base = if(
            markerType.isBackedByResource ||
            markerType.iconResId != 0 ||
            markerType.vectorResId != 0
        ) {
            // The base lookup uses the same modifiers and therefore the same key as the check
            // above. A plain base is stored under that key first and is then overwritten by the
            // stamped bitmap.
            getCachedBitmapDescriptor(
                context,
                markerType,
                modifiers)
        } else null
        // The text here is slightly smaller, 0.48 × scale in dp. For example, a scale of 40 gives
        // 19.2 dp before conversion to pixels.
        val textSize = markerType.scale * 0.48f
        val b = base!!.stampText(
            text,
            textSize = dpConverter.dpToPx(textSize),
        )
        bitmapCache.put(hash, b)
        return b
    }
}
