/*
 * Gathers static helpers for the app's dialogs and views, plus a small provider class keyed by an
 * integer type. The companion builds Compose dialog content, measures the window, scales drawables
 * into bitmaps, resolves theme colors, blends colors and builds error text. Instances serve three
 * roles: file parser, service factory and value supplier. The ProviderArgs constructor yields type
 * 1. The three shared instances use types 3, 4 and 5. getValue branches on that type, so a new
 * type value falls into its else branch unless a case is added there.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewParent
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidComposeView
import androidx.datastore.preferences.protobuf.t_2
import colors.ColorUtils
import colorutil.ColorMath
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.u5_2
import components.ComponentContainer
import components.ComponentProvider
import app.diagnostics.DeviceStatus
import config.FileParser
import config.FileText
import dialogs.ActionDialog
import errors.IllegalStateError
import app.analytics.service.ClientSink
import flags.FlagRegistry
import focus.FocusTarget
import graphics.ColorValues
import graphics.ShadowColors
import graphics.ShapeSpec
import graphics.Shapes
import image.CacheKey
import image.Dimension
import image.PendingEvent
import imageutil.BitmapDefaults
import interaction.FileUtils
import interaction.trackFlag
import material.ButtonColorSet
import app.ui2.ColorLocal
import material.OutlineDefaults
import material.StateFactory
import material.UColorScheme
import mathutil.PixelConverter
import app.notifications.ActionsScaffoldContent
import app.notifications.NtfItemsContent
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformLocals
import platform.WindowBoundsApi28
import platform.WindowBoundsApi29
import platform.WindowBoundsApi30
import platform.WindowBoundsLegacy
import provider.ProviderArgs
import registrar.RegisteredService
import registrar.ServiceDependency
import report.ErrorReporter
import resources.PluralResources
import runtime.Effects
import runtime.MutableState
import runtime.Store
import serialization.SerializationError
import app.notifications2.ShiftSummary
import app.ui.compose2.AppTheme
import themeattrs.AttrResolver
import app.pod.dialog.TrackingIdSurface
import tasks.AllAwaiter
import tasks.Converter
import types.ClassInfo
import java.io.File
import java.io.IOException

/**
 * The type field is fixed at construction and is read only by getValue; the interfaces here let
 * one object act as config parser, analytics sink and component provider.
 */
class DialogUtils(@JvmField val type: Int) :
    FileParser, ClientSink,
    ComponentProvider {
    /**
     * Holds shared preset instances and stateless helpers; none of the helpers keeps state between
     * calls apart from Compose remember slots.
     */
    companion object {
        @JvmField
        val PROVIDER_3 = DialogUtils(3)
        @JvmField
        val PROVIDER_4 = DialogUtils(4)
        @JvmField
        val PROVIDER_5 = DialogUtils(5)

        @Composable
        @JvmStatic
        fun showItemsContent(ntf: ShiftSummary, onPrimary: (Any?, Any?) -> Unit, onSecondary: (Any?, Any?) -> Unit) {
            // The same list drives the plural quantity, the format argument and the item content,
            // so all three stay consistent.
            val items = ntf.shifts
            // hasAttachments picks between two plural strings; with 3 shifts the count 3 is passed
            // once as the quantity and once as the format argument.
            val title =
                if (ntf.hasAttachments) PluralResources.pluralString(R.plurals.label_x_shifts_have_missing_attachments, items.size, *arrayOf<Any>(items.size))
                else PluralResources.pluralString(R.plurals.label_x_shifts_are_missing_documents, items.size, *arrayOf<Any>(items.size))
            // onSecondary reaches both the action buttons and the item rows, while onPrimary goes
            // only to the rows.
            ErrorReporter.ListDialog(
                title,
                buttons = { ActionsScaffoldContent(onSecondary, ntf) },
                content = { NtfItemsContent(items, ntf, onPrimary, onSecondary) }
            )
        }

        /**
         * An empty input returns an empty list at once, so AllAwaiter is never built with a
         * zero-length array.
         */
        @JvmStatic
        suspend fun awaitAll(list: List<Converter>): Any? =
            if (list.isEmpty()) emptyList<Any?>() else AllAwaiter(list.toTypedArray()).await()

        /**
         * Returns a packed pixel size for the view's window, measured from its Activity when one
         * can be found.
         */
        @JvmStatic
        fun windowSize(view: AndroidComposeView): Long {
            val context = view.context
            var activity: Activity?
            var current: Context = context

            // Unwraps ContextWrapper layers until an Activity appears; a context that is neither
            // an Activity nor a wrapper ends the search with null.
            while (true) if (current is Activity) {
                activity = current
                break
            } else if (current !is ContextWrapper) {
                activity = null
                break
            } else current = current.baseContext

            val width: Int
            val height: Int
            if (activity != null) {
                // Each API level gets its own bounds helper, checked newest first, so the first
                // matching SDK threshold wins.
                val rect = (
                        if (Build.VERSION.SDK_INT >= 30) WindowBoundsApi30.INSTANCE
                        else if (Build.VERSION.SDK_INT >= 29) WindowBoundsApi29.INSTANCE
                        else if (Build.VERSION.SDK_INT >= 28) WindowBoundsApi28.INSTANCE
                        else WindowBoundsLegacy.INSTANCE).currentBounds(activity)
                width = rect.width()
                height = rect.height()
            } else {
                // Without an Activity the size comes from the configuration in dp times density,
                // e.g. 411 dp at density 2.625 gives 1078.875, rounded to 1079 px.
                val configuration = context.resources.configuration
                val density = context.resources.displayMetrics.density
                width = Math.round(configuration.screenWidthDp * density)
                height = Math.round(configuration.screenHeightDp * density)
            }

            // Width in the high 32 bits, height in the low 32 bits
            return (height.toLong() and 4294967295L) or (width.toLong() shl 32)
        }

        /**
         * Values below min return min, values above max return max; a NaN value fails both tests
         * and comes back unchanged.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float) = if (value < min) min else if (value > max) max else value

        /**
         * If min exceeds max, any value below min returns min, e.g. clampInt(4, 5, 3) is 5.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int) = if (value < min) min else if (value > max) max else value

        @Composable
        @JvmStatic
        fun rememberFlag(key: FileUtils): MutableState<Boolean> {
            // The state starts false and survives recomposition; it is handed to trackFlag inside
            // an effect keyed on the flag, so changing the key restarts that effect with the same
            // state object.
            val state: MutableState<Boolean> = remember { StateFactory.newState(false) }
            Effects.launchKeyed(key) {
                trackFlag(key, state)
            }
            return state
        }

        /**
         * Scales the color's own alpha rather than replacing it; with alpha 200 and factor 128,
         * 200*128/255 truncates to 100.
         */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Int) =
            ColorMath.setAlpha(color, Color.alpha(color) * alpha / 255)

        /**
         * Returns the factor that maps the source size onto the destination size for the given
         * scale mode.
         */
        @JvmStatic
        fun computeScale(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: PendingEvent
        ): Double {
            val widthRaw = dstWidth.toDouble() / srcWidth
            val heightRaw = dstHeight.toDouble() / srcHeight
            // Ordinal 0 takes the larger ratio so the result covers the target, ordinal 1 the
            // smaller so it fits inside; for 200x100 into 100x100 that is 1.0 versus 0.5, and any
            // other ordinal throws.
            return when (scale.ordinal) {
                0 -> Math.max(widthRaw, heightRaw)
                1 -> Math.min(widthRaw, heightRaw)
                else -> throw IllegalStateError()
            }
        }

        /**
         * Produces a bitmap of the drawable sized by the requested dimensions and scale mode,
         * reusing an existing bitmap when it already matches.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: CacheKey,
            scale: PendingEvent,
            reuse: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null config, or HARDWARE on API 26 and above, is treated as ARGB_8888,
                // matching the config used when a new bitmap is created below.
                val expectedConfig = if (config != null && (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE)) config else Bitmap.Config.ARGB_8888
                // Returns the drawable's own bitmap only when its config matches and either reuse
                // is allowed or the computed scale is exactly 1.0; a non-pixel dimension falls
                // back to the bitmap's own size on that axis.
                if (bitmap.config == expectedConfig && (reuse || computeScale(bitmap.width, bitmap.height, (size.width as? Dimension.Pixels)?.px ?: bitmap.width, (size.height as? Dimension.Pixels)?.px ?: bitmap.height, scale) == 1.0)) return bitmap
            }

            // Work on a mutated copy so changing its bounds for drawing does not alter state
            // shared with other instances of the same drawable.
            val drawableM = drawable.mutate()
            val defaultConfig = BitmapDefaults.DEFAULT_CONFIG
            val bounds = drawableM.bounds
            // A non-positive intrinsic size, which drawables without a natural size report, is
            // replaced by 512 on that axis.
            val width = ((drawableM as? BitmapDrawable)?.bitmap?.width ?: drawableM.intrinsicWidth).let { if (it > 0) it else 512 }
            val height = ((drawableM as? BitmapDrawable)?.bitmap?.height ?: drawableM.intrinsicHeight).let { if (it > 0) it else 512 }
            // E.g. a 48x48 drawable with a 96x96 pixel target gives a scale of 2.0, so the new
            // bitmap is about 96x96.
            val scaleBitmap = computeScale(width, height, (size.width as? Dimension.Pixels)?.px ?: width, (size.height as? Dimension.Pixels)?.px ?: height, scale)
            val widthM = PixelConverter.toPixels(width * scaleBitmap)
            val heightM = PixelConverter.toPixels(scaleBitmap * height)
            val bitmap = Bitmap.createBitmap(widthM, heightM, if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config)
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Drawing fills the bounds, so they are set to the bitmap size first and the saved
            // bounds restored afterwards so callers see the drawable unchanged.
            drawableM.setBounds(0, 0, widthM, heightM)
            drawableM.draw(Canvas(bitmap))
            drawableM.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * Derives a button color set from the local theme's surface and onSurface colors, mostly
         * by lowering alpha and compositing over surface or over each other.
         */
        @Composable
        @JvmStatic
        fun rememberButtonColors(bg: Long): ButtonColorSet {
            val alriLioConfig = ColorLocal.alriLioConfig.current
            val background = ColorUtils.compositeOver(ColorValues.copyWithAlpha(0.12f, alriLioConfig.onSurface()), alriLioConfig.surface())
            val onSurface = ColorValues.copyWithAlpha(0.87f, alriLioConfig.onSurface())
            val disabledContent = ColorValues.copyWithAlpha(0.54f, onSurface)
            val bg_ = alriLioConfig.onSurface()
            val currentColorScheme = UColorScheme.colorValues.current.value
            if (alriLioConfig.isLight()) ColorUtils.luminance(currentColorScheme)
            else ColorUtils.luminance(currentColorScheme)
            val borderColor_ = ColorUtils.compositeOver(ColorValues.copyWithAlpha(0.045599997f, bg_), alriLioConfig.surface())
            val currentColorScheme2 = UColorScheme.colorValues.current.value
            if (alriLioConfig.isLight()) ColorUtils.luminance(currentColorScheme2)
            else ColorUtils.luminance(currentColorScheme2)
            val rippleColor_ = ColorValues.copyWithAlpha(0.3306f, onSurface)
            val currentColorScheme3 = UColorScheme.colorValues.current.value
            if (alriLioConfig.isLight()) ColorUtils.luminance(currentColorScheme3)
            else ColorUtils.luminance(currentColorScheme3)
            val contentColor_ = ColorValues.copyWithAlpha(0.2052f, disabledContent)
            val containerColor = ColorUtils.compositeOver(ColorValues.copyWithAlpha(0.4f, alriLioConfig.onSurface()), onSurface)
            val disabledContainerColor = ColorUtils.compositeOver(ColorValues.copyWithAlpha(0.4f, alriLioConfig.onSurface()), disabledContent)
            val outlineWidth = OutlineDefaults.WIDTH
            val disabledBorderColor = ColorUtils.compositeOver(ColorValues.copyWithAlpha(0.12f, background), background)
            val colorKind = ColorValues.KIND
            // Only this color depends on the argument: bg at 40% alpha composited over the 12%
            // onSurface background.
            val bgBlend = ColorUtils.compositeOver(ColorValues.copyWithAlpha(0.4f, bg), background)
            // The constructor is positional, so the order of these nine colors decides which role
            // each one fills.
            return ButtonColorSet(disabledBorderColor, onSurface, disabledContent, borderColor_, rippleColor_, contentColor_, bgBlend, containerColor, disabledContainerColor)
        }

        @JvmStatic
        fun getDialogButton(dialog: ActionDialog, which: Int): DialogActionButton {
            // Throws IllegalStateException whenever the chain yields null, i.e. when the view has
            // no buttons layout or no action buttons.
            return dialog.view.buttonsLayout?.actionButtons?.get(t_2.a(which)) ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
        }

        /**
         * Returns a theme color from the attribute in the view's context.
         *
         * @param attr The attribute color to resolve.
         * @param view The view whose context resolves the color.
         * @return The resolved color.
         */
        @JvmStatic
        fun resolveColorForView(attr: Int, view: View): Int {
            val context = view.context
            val tintColor = AttrResolver.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
            val colorRes = tintColor.resourceId
            // A zero resource id means the attribute holds a literal color in data; otherwise the
            // color resource it points to is loaded through the context.
            if (colorRes == 0) {
                return tintColor.data
            }
            return context.getColor(colorRes)
        }

        /**
         * Returns a theme color from the attribute in the context or the fallback color.
         *
         * @param context The context for the app.
         * @param attr The attribute color to resolve.
         * @param fallbackColor The color to use if no color is set for the attribute.
         * @return The resolved color, or the fallback color.
         */
        @ColorInt
        @JvmStatic
        fun resolveColorOr(context: Context, attr: Int, @ColorInt fallbackColor: Int) =
            AttrResolver.resolve(context, attr)?.let {
                // Same literal-or-resource rule as above; the fallback is used only when the
                // attribute does not resolve at all.
                if (it.resourceId != 0) context.getColor(it.resourceId) else it.data
            } ?: fallbackColor

        /**
         * Returns a theme color from the attribute in the context.
         *
         * @param context The context for the app.
         * @param attr The attribute color to resolve.
         * @param fallbackClassTypeName The name handed to the attribute resolver.
         * @return The resolved color.
         */
        @JvmStatic
        fun resolveColorForName(context: Context, attr: Int, fallbackClassTypeName: String): Int {
            // Unlike resolveColorOr this variant has no fallback; an unresolved attribute is
            // handled inside resolveOrThrow, which receives the given name.
            val tintColor = AttrResolver.resolveOrThrow(context, attr, fallbackClassTypeName)
            return if (tintColor.resourceId != 0) context.getColor(tintColor.resourceId)
            else tintColor.data
        }

        @JvmStatic
        fun findDisjointParent(view: View): ViewParent? {
            // A detached view has no parent, so the parent stored under the disjoint-parent tag is
            // used instead; a tag that is absent or not a ViewParent gives null.
            val viewParent = view.parent
            return if (viewParent != null) viewParent
            else (view.getTag(MapSettingsState.view_tree_disjoint_parent) as? ViewParent)
        }

        @JvmStatic
        fun blendColorAlpha(bg: Int, alpha: Float, color: Int) =
            ColorMath.composite(ColorMath.setAlpha(color, Math.round(Color.alpha(color) * alpha)), bg)

        @JvmStatic
        fun shadow(
            modifier: Modifier,
            elevation: Float,
            shape: ShapeSpec = Shapes.DEFAULT_SHAPE,
            clip: Boolean = java.lang.Float.compare(elevation, 0f) > 0
        ): Modifier {
            val shadowColor = ShadowColors.DEFAULT
            // Zero or negative elevation without clipping adds nothing and returns the modifier as
            // is; otherwise one graphics layer element carries shape, clip and the same shadow
            // color twice.
            return if (java.lang.Float.compare(elevation, 0f) <= 0 && !clip) modifier
            else modifier.then(ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor))
        }

        /**
         * Never returns normally; a null serial name means no class discriminator was found, a
         * non-null one names the subclass whose serializer is missing.
         */
        @JvmStatic
        fun throwPolymorphicError(baseClass: ClassInfo, s: String?) {
            val klass = "in the polymorphic scope of '" + baseClass.simpleName() + "'"
            if (s == null) {
                throw SerializationError(
                    "Class discriminator was missing and no default serializers were registered " + klass + '.'
                )
            } else {
                throw SerializationError(
                    "Serializer for subclass '" + s + "' is not found " + klass +
                        ".\nCheck if class with serial name '" + s +
                        "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" +
                        s + "' has to be '@Serializable', and the base class '" +
                        baseClass.simpleName() + "' has to be sealed and '@Serializable'."
                )
            }
        }

        /** Escapes the bytes for a quoted string, using octal escapes for unprintable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: O3_2): String {
            val builder = StringBuilder(bytes.c())
            for (i in 0 until bytes.c()) {
                val b = bytes.a(i).toInt()
                // Quote, apostrophe, backslash and the common control characters get their named
                // escapes; other printable ASCII is copied as is.
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (b in 0x20..0x7e) {
                        builder.append(b.toChar())
                    } else {
                        // Every other byte becomes a backslash and three octal digits, e.g. 27
                        // gives \033; the masks keep only the low eight bits, so a sign-extended
                        // value such as -128 gives \200.
                        builder.append('\\')
                        builder.append((b ushr 6 and 0x3).toChar() + '0'.code)
                        builder.append((b ushr 3 and 0x7).toChar() + '0'.code)
                        builder.append((b and 0x7).toChar() + '0'.code)
                    }
                }
            }
            return builder.toString()
        }

        /**
         * A thread without a Looper gets null from myLooper, which never equals the main looper,
         * so it reports false.
         */
        @JvmStatic
        fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

        @Composable
        @JvmStatic
        fun showDialogContent(store: Store, onDone: () -> Unit, onDismiss: () -> Unit) {
            // The focus target is remembered so the same object gets passed to the surface and
            // gets the focus request.
            val focusRequester = remember { FocusTarget() }
            val focusController = PlatformLocals.LocalFocusManagerProvider.current
            AppTheme.Wrap(false) {
                TrackingIdSurface(store, focusRequester, focusController, onDone, onDismiss)
            }
            // The Unit key runs this effect once, after first composition, so focus is requested
            // only when the dialog first appears, not on recompositions.
            Effects.launchKeyed(Unit) {
                focusRequester.requestFocus()
            }
        }
    }

    /**
     * The arguments are not used; every instance made this way has type 1.
     */
    constructor(args: ProviderArgs) : this(1)

    /**
     * Reads a JSON config into a DeviceStatus, returning null on any read or parse failure.
     */
    override fun readConfig(file: File): Any? {
        return try {
            val stringFromFile = FileText.read(file)
            try {
                stringFromFile.let {
                    // A missing key or a value of the wrong type raises JSONException, which is
                    // reported and turned into null; no partial DeviceStatus is built.
                    val json = JSONObject(it)
                    val logger_enabled = json.getBoolean("logger_enabled")
                    val crashes_enabled = json.getBoolean("crashes_enabled")
                    val latest_sdk_version = json.getInt("latest_sdk_version")
                    // The constructor takes the SDK version first, then the logger and crash
                    // flags, which differs from the read order above.
                    DeviceStatus(latest_sdk_version, logger_enabled, crashes_enabled)
                }
            } catch (e: JSONException) {
                ErrorReporter.report(e)
                null
            }
        } catch (e: IOException) {
            // Read failures return null without being reported, unlike JSON errors.
            null
        }
    }

    /**
     * The service is built from the ServiceDependency that the container supplies; nothing is
     * cached, so each call makes a new RegisteredService.
     */
    override fun createService(container: ComponentContainer) = RegisteredService(container.get(ServiceDependency::class.java))

    /**
     * Types 3 and 4 each call their own getter; every other type, including 1 and 5, returns the
     * third getter's result converted to Int.
     */
    override fun getValue(): Any =
        when (type) {
            3 -> {
                val flags = FlagRegistry.FLAGS
                u5_2.s.get().p0()
            }
            4 -> {
                val flags = FlagRegistry.FLAGS
                u5_2.s.get().n0()
            }
            else -> {
                val flags = FlagRegistry.FLAGS
                u5_2.s.get().J().toInt()
            }
        }
}
