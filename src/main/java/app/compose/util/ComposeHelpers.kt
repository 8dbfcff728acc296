/*
 * Collects unrelated helpers. The instance side's kind picks what u() returns, and its a() builds
 * an AdminStartupManager from a configuration. The companion holds static functions for a stop-id
 * chip, async image painting with an optional constraints-based box, flow combining,
 * rotation-degree arithmetic, navigation-controller setup with a Sentry listener, theme color
 * lookup and int hash mixing. The image functions form a chain: drawAsyncImage wraps its content
 * and calls drawAsyncImagePainter, which either emits the box inline or hands it to p0.l_2.a. Each
 * composable entry takes a composer and packed flag words, and when Y() yields a scope it stores
 * in d a lambda built from the call's values. combineFlows runs its block through startCoroutine,
 * which turns the block's result into either COROUTINE_SUSPENDED or a completed value.
 */
package app.compose.util

import C.c0_2
import I6.z_2
import K0.E1_2
import K0.S_2
import K0.f1_2
import K0.k_2
import T6.H_2
import T6.N_2
import Y1.m_2
import ae.y0_2
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.compose2.ChipComponents
import coil.compose.AsyncImagePainter
import com.google.android.gms.internal.measurement.u5_2
import de.a0_2
import e1.x_2
import e4.p_2
import e4.s_2
import e4.t_2
import e4.u_2
import e4.v_2
import ee.n_2
import f3.L_2
import f3.T_2
import io.sentry.android.navigation.SentryNavigationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import sid.R
import app.SidInfo
import t1.j_2
import w1.t0_2
import w1.y1_2

/**
 * kind is fixed at construction and only read by u(); the companion keeps one shared instance for
 * kind 3 and one for kind 4.
 */
class ComposeHelpers(
    @JvmField val kind: Int,
) : z3.b_2.c_2,
    H_2 {
    /**
     * Copies the configuration's a, b, c and d into a new AdminStartupManager in that order and
     * returns what d_2.a makes of it, so every call builds a fresh manager.
     */
    override fun a(configuration: z3.b_2.b_3): z3.b_2 =
        io.sentry.android.sqlite.d_2.a(
            AdminStartupManager(configuration.a, configuration.b, configuration.c, configuration.d),
        )

    // Kind 3 supplies the flag's a() value, any other kind its m0() value as an int.
    override fun u(): Any? =
        when (kind) {
            3 -> {
                N_2.a
                u5_2.s.get().a()
            }

            else -> {
                N_2.a
                u5_2.s.get().m0().toInt()
            }
        }

    companion object {
        @JvmField
        val firstInstance: ComposeHelpers =
            ComposeHelpers(3)

        @JvmField
        val secondInstance: ComposeHelpers =
            ComposeHelpers(4)

        /**
         * Emits nothing when showHeader is false, whatever showFooter is. With showFooter true the
         * sid goes through the sid_format string resource, otherwise the raw sid is shown;
         * isStriped picks a padded chip with both extra colors set to 0L, else an outlined chip
         * whose border takes textColor.
         */
        @Composable
        @JvmStatic
        fun drawSidInfo(
            sidInfo: SidInfo,
            showHeader: Boolean = true,
            showFooter: Boolean = true,
        ): Unit {
            if (showHeader) {
                val displayText: String =
                    if (showFooter) {
                        z_2.r(R.string.sid_format, sidInfo.sid)
                    } else {
                        sidInfo.sid
                    }

                if (sidInfo.isStriped) {
                    ChipComponents.StopChipWithPadding(
                        modifier = null,
                        text = displayText,
                        backgroundColor = sidInfo.bgColor,
                        textColor = sidInfo.textColor,
                        onBackgroundColor = 0L,
                        rippleColor = 0L,
                    )
                } else {
                    ChipComponents.OutlinedStopChip(
                        text = displayText,
                        backgroundColor = sidInfo.bgColor,
                        borderColor = sidInfo.textColor,
                    )
                }
            }
        }

        /**
         * Always calls drawAsyncImagePainter with a null onState, after wrapping content in an
         * S0.b_2 built from s_2(content); the flag words are reshaped rather than passed through.
         */
        @JvmStatic
        fun drawAsyncImage(
            model: n4.g_2,
            contentDescription: String?,
            imageLoader: c4.g_2,
            modifier: androidx.compose.ui.e_2,
            content: S0.b_2,
            composer: k_2,
            changed: Int,
            changed1: Int,
        ): Unit {
            val restartComposer = composer.q(-247982840)
            v_2.b
            val wrappedContent = S0.b_2(-985540627, true, s_2(content))
            // Shifting left by 18 moves changed1 bits 1–12 to bits 19–30, which the four masks
            // below keep exactly (changed1 bit 1 becomes 0x80000, inside 0x380000). Bits 10–12 of
            // changed pass straight through, and bits 13–15 of changed1 become bits 1–3 of the
            // second word via shr 12 and 0xe.
            val shifted: Int = changed1 shl 18
            drawAsyncImagePainter(
                model,
                contentDescription,
                imageLoader,
                modifier,
                null,
                wrappedContent,
                restartComposer,
                (changed and 0x1c00) or 0x208 or (0x380000 and shifted) or (0x1c00000 and shifted) or
                    (0xe000000 and shifted) or (shifted and 0x70000000),
                (changed1 shr 12) and 0xe,
            )
            // A null from Y() ends the call with no stored lambda; otherwise d gets an e4.o_2 over
            // the original arguments, both flag words included.
            val updateScope = restartComposer.Y() ?: return
            updateScope.d = e4.o_2(model, contentDescription, imageLoader, modifier, content, changed, changed1)
        }

        /**
         * Alignment, content scale and transform are fixed here, not taken from the caller. The
         * request is derived from model through v_2.a and a8.b_2.i before the painter is built,
         * and the layout path depends on whether that request carries an e4.g_2 resolver.
         */
        @JvmStatic
        fun drawAsyncImagePainter(
            model: n4.g_2,
            contentDescription: String?,
            imageLoader: c4.g_2,
            modifier: androidx.compose.ui.e_2,
            onState: u_2?,
            content: S0.b_2,
            composer: k_2,
            changed: Int,
            changed1: Int,
        ): Unit {
            val alignment = X0.c_2.a_2.e
            val contentScale = j_2.a_2.c
            val restartComposer = composer.q(-247980060)
            val transform = AsyncImagePainter.I0
            val request: n4.g_2 = a8.b_2.i(v_2.a(model, restartComposer), contentScale, restartComposer)
            val shifted: Int = changed shr 9
            val painter: AsyncImagePainter =
                e4.f_2.a(request, imageLoader, transform, onState, contentScale, restartComposer)

            // A constraints-based size resolver needs the measured constraints of the box.
            val sizeResolver = request.s
            // request.s wins; request.t is consulted only when s is not an e4.g_2, and a resolver
            // of any other type counts as absent.
            var constraintsResolver: e4.g_2? = if (sizeResolver is e4.g_2) sizeResolver else null
            if (constraintsResolver == null) {
                val alternateResolver = request.t
                constraintsResolver = if (alternateResolver is e4.g_2) alternateResolver else null
            }

            // Without a resolver the box node is emitted here, and content runs directly with an
            // e4.l_2 receiver over the box scope, painter and description; changed1 and 0x70
            // passes it only bits 4–6 of changed1.
            if (constraintsResolver == null) {
                restartComposer.e(-247979202)
                restartComposer.e(-1990474327)
                // Once the combined value is shifted right by 3, only the part taken from changed
                // shr 15 survives the 0xe mask, so the flag equals bits 19–21 of changed placed at
                // bits 1–3, plus 0x30.
                val measurePolicy =
                    p0.h_2.e(
                        alignment,
                        true,
                        restartComposer,
                        ((((shifted and 0xe) or 0x180 or ((changed shr 15) and 0x70)) shr 3) and 0xe) or 0x30,
                    )
                restartComposer.e(1376089394)
                // Density, layout direction and view configuration are read through m with the
                // t0_2 keys and cast, then written onto the node by the four E1_2.a calls below.
                val density = restartComposer.m(t0_2.h_3) as Y1.c_2
                val layoutDirection = restartComposer.m(t0_2.n_4) as m_2
                val viewConfiguration = restartComposer.m(t0_2.s_3) as y1_2
                val nodeFactory = v1.e_2.a_2.b_4
                val materializer: S0.b_2 = t1.z_2.a(modifier)
                restartComposer.s()
                if (restartComposer.O) {
                    restartComposer.A(nodeFactory)
                } else {
                    restartComposer.D()
                }
                restartComposer.x = false
                // Each value goes through E1_2.a with its own v1.e_2.a_2 key, measure policy
                // first; materializer then runs over an f1_2 wrapper of the composer before
                // content is invoked.
                E1_2.a(v1.e_2.a_2.g_4, restartComposer, measurePolicy)
                E1_2.a(v1.e_2.a_2.e_4, restartComposer, density)
                E1_2.a(v1.e_2.a_2.h_3, restartComposer, layoutDirection)
                E1_2.a(v1.e_2.a_2.i, restartComposer, viewConfiguration)
                restartComposer.h()
                materializer.invoke(f1_2(restartComposer), restartComposer, 0)
                restartComposer.e(2058660585)
                restartComposer.e(-1253629305)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                content.invoke(e4.l_2(boxScope, painter, contentDescription), restartComposer, changed1 and 0x70)
                // These six W calls, five false and one true in third place, pair with the e calls
                // and node steps above; the resolver branch ends with a single W(false) instead.
                restartComposer.W(false)
                restartComposer.W(false)
                restartComposer.W(true)
                restartComposer.W(false)
                restartComposer.W(false)
                restartComposer.W(false)
            } else {
                // With a resolver the box goes to p0.l_2.a, and the p_2 lambda carries the
                // resolver, content, painter, description and changed1. Its flag word holds bits
                // 10–12 of changed at bits 1–3 and bits 19–21 at bits 4–6, plus 0xd80.
                restartComposer.e(-247978566)
                p0.l_2.a(
                    modifier,
                    alignment,
                    true,
                    S0.c_2.b(
                        restartComposer,
                        -819889660,
                        p_2(constraintsResolver, content, painter, contentDescription, changed1),
                    ),
                    restartComposer,
                    (shifted and 0xe) or 0xd80 or ((changed shr 15) and 0x70),
                    0,
                )
                restartComposer.W(false)
            }

            // Unlike drawAsyncImage's lambda, the stored e4.q_2 also holds the fixed transform and
            // the onState.
            val updateScope = restartComposer.Y() ?: return
            updateScope.d =
                e4.q_2(model, contentDescription, imageLoader, modifier, transform, onState, content, changed, changed1)
        }

        /**
         * Builds a dirty mask from changed, then either draws nothing or calls a8.b_2.b with the
         * passed values or with defaults taken from scope.
         */
        @JvmStatic
        fun drawImagePainterContent(
            scope: t_2,
            modifier: androidx.compose.ui.e_2.a_2,
            painter: AsyncImagePainter,
            contentDescription: String?,
            alignment: X0.c_2,
            contentScale: j_2,
            alpha: Float,
            colorFilter: x_2?,
            composer: k_2,
            changed: Int,
        ): Unit {
            val restartComposer = composer.q(-2089463603)
            // When bits 1–3 of changed are clear, M(scope) decides whether 4 or 2 is merged in;
            // otherwise changed is kept as it is.
            val scopeDirty: Int =
                if ((changed and 0xe) == 0) {
                    (if (restartComposer.M(scope)) 4 else 2) or changed
                } else {
                    changed
                }
            // 0xb0 is always added. When bits 10–12 of changed are clear, 0x4b0 is used instead,
            // which is 0xb0 plus 0x400; each later check adds one fixed bit for a clear 3-bit
            // field.
            var dirty: Int = scopeDirty or 0xb0
            if ((changed and 0x1c00) == 0) {
                dirty = scopeDirty or 0x4b0
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            var currentColorFilter: x_2? = colorFilter
            if ((0x1c00000 and changed) == 0) {
                // Only the color filter gets a value check: 0x800000 is added when M(colorFilter)
                // is true, else 0x400000.
                dirty = dirty or (if (restartComposer.M(colorFilter)) 8388608 else 4194304)
            }

            var currentAlpha: Float = alpha
            val currentModifier: androidx.compose.ui.e_2.a_2
            val currentPainter: AsyncImagePainter
            val currentDescription: String?
            val currentAlignment: X0.c_2
            val currentScale: j_2
            // This branch runs only when the bits under 0x16db6db equal 0x492492 exactly and t()
            // is true; then nothing is drawn and the incoming arguments are kept for the update
            // lambda.
            if (((0x16db6db and dirty) xor 0x492492) == 0 && restartComposer.t()) {
                restartComposer.z()
                currentPainter = painter
                currentDescription = contentDescription
                currentAlignment = alignment
                currentScale = contentScale
                currentModifier = modifier
            } else {
                restartComposer.v0()
                val passedDirty: Int
                // The caller's values are kept only when bit 0 of changed is set and d0() is
                // false. In every other case modifier is reset to e_2.a_2.f, and painter,
                // description, alignment, scale, alpha and color filter all come from scope,
                // whatever was passed.
                if ((changed and 1) != 0 && !restartComposer.d0()) {
                    restartComposer.z()
                    // 0xfe00007f keeps bits 0–6 and 25–31, but only bits 4–6 reach a8.b_2.b, moved
                    // to bits 1–3 and combined with 0x40.
                    passedDirty = dirty and 0xfe00007f.toInt()
                    currentModifier = modifier
                    currentPainter = painter
                    currentDescription = contentDescription
                    currentAlignment = alignment
                    currentScale = contentScale
                } else {
                    // Defaults come from the image scope.
                    currentModifier = androidx.compose.ui.e_2.a_2.f
                    currentPainter = scope.h()
                    currentDescription = scope.contentDescription
                    currentAlignment = scope.g()
                    currentScale = scope.c()
                    currentAlpha = scope.a()
                    currentColorFilter = scope.b()
                    passedDirty = dirty and 0xfe00007f.toInt()
                }
                restartComposer.X()
                a8.b_2.b(
                    currentModifier,
                    currentPainter,
                    currentDescription,
                    currentAlignment,
                    currentScale,
                    currentAlpha,
                    currentColorFilter,
                    restartComposer,
                    ((passedDirty shr 3) and 0xe) or 0x40,
                )
            }

            val updateScope = restartComposer.Y() ?: return
            // The lambda captures the resolved values, so after the defaults branch a later call
            // receives the scope's values, not the original arguments, while changed is passed
            // unchanged.
            updateScope.d =
                e4.r_2(
                    scope,
                    currentModifier,
                    currentPainter,
                    currentDescription,
                    currentAlignment,
                    currentScale,
                    currentAlpha,
                    currentColorFilter,
                    changed,
                )
        }

        /**
         * Builds an n_2 block over transform, collector, array factory and flows, and runs it on
         * an ee.p_2 tied to the caller's continuation. It returns COROUTINE_SUSPENDED when that
         * run suspends, otherwise Unit, dropping any value startCoroutine produced.
         */
        @JvmStatic
        fun combineFlows(
            transform: Function3<*, *, *, *>,
            collector: de.j_2<*>,
            arrayFactory: a0_2,
            continuation: Continuation<Any?>,
            flows: Array<out de.i<*>>,
        ): Any? {
            val block = n_2(transform, collector, arrayFactory, null, flows)
            val coroutine = ee.p_2(continuation, continuation.context)
            val result: Any? = startCoroutine(coroutine, coroutine, block)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * Opposite-facing subtracts dest from source: source 90 and dest 270 give (90 - 270 + 360)
         * % 360 = 180. Otherwise the two add: 270 + 180 = 450, and 450 % 360 = 90. For inputs in
         * 0..359 both forms stay in 0..359.
         */
        @JvmStatic
        fun getRelativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean,
        ): Int {
            val result: Int =
                if (isOppositeFacing) {
                    (sourceRotationDegrees - destRotationDegrees + 360) % 360
                } else {
                    (sourceRotationDegrees + destRotationDegrees) % 360
                }

            // The line is logged only when c0_2.e(2, ...) is true for this tag; the result is
            // returned either way.
            if (c0_2.e(2, c0_2.f("CameraOrientationUtil"))) {
                c0_2.a(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result",
                )
            }

            return result
        }

        /**
         * Returns a controller with every given navigator added, after registering a Sentry
         * listener effect against the current lifecycle owner's lifecycle.
         */
        @JvmStatic
        fun rememberNavigationHost(
            navigators: Array<out T_2<*>>,
            composer: k_2,
        ): L_2 {
            val context: Context = composer.m(LocalContext)
            val keys: Array<out Any> = navigators.copyOf()
            val save = L9.f_2(6)
            val restore = g3.t_2(context, 0)
            U0.m_2.a_5
            val saver = K1.T_2(save, restore)
            val contextChanged: Boolean = composer.l(context)
            var createController: Any? = composer.f()
            val empty = k_2.a_2.a
            // The controller factory is cached in the composer slot and rebuilt only when context
            // changed or the slot still holds k_2.a_2.a.
            if (contextChanged || createController === empty) {
                createController = androidx.lifecycle.L_2(context, 1)
                composer.G(createController)
            }
            val navController =
                L2.a_2.F(keys, saver, null, createController as Function0<*>, composer, 0, 4) as L_2
            // Navigators are added on every call of this function, not only when the controller is
            // first created.
            for (navigator in navigators) {
                navController.b.s.a(navigator)
            }

            // Sentry navigation instrumentation bound to the lifecycle.
            composer.e(-941334997)
            composer.e(-2071393061)
            val breadcrumbsState = C0.g_2.y(true, composer)
            val tracingState = C0.g_2.y(true, composer)
            // Both flags come from states created with true and are read once here, so the
            // listener built on this call takes the values those states hold at this moment.
            val sentryListener =
                SentryNavigationListener(
                    1,
                    breadcrumbsState.value as Boolean,
                    tracingState.value as Boolean,
                )
            composer.e(-1995447566)
            val listenerState = C0.g_2.y(sentryListener, composer)
            val lifecycle = composer.m(LocalLifecycleOwner).lifecycle
            composer.e(-1960975799)
            // Non-short-circuit or runs all three checks every time; the effect lambda is rebuilt
            // when any of them is true, and otherwise reused from the slot.
            val changed: Boolean =
                composer.l(navController) or composer.M(listenerState) or composer.l(lifecycle)
            var effect: Any? = composer.f()
            if (changed || effect === empty) {
                effect = io.sentry.compose.d_2(navController, lifecycle, listenerState)
                composer.G(effect)
            }
            val disposableEffect = effect as Function1<*, *>
            // One K call follows for each of the four e calls opened in this block: one before
            // S_2.b, three after it.
            composer.K()
            S_2.b(lifecycle, navController, disposableEffect, composer)
            composer.K()
            composer.K()
            composer.K()
            return navController
        }

        // Bit 2 of defaultsMask drops the fallback.
        @JvmStatic
        fun resolveColor(
            dialog: s4.c_2,
            attrId: Int?,
            getFallbackColor: androidx.window.layout.k_2?,
            defaultsMask: Int,
        ): Int {
            var fallback: androidx.window.layout.k_2? = getFallbackColor
            if ((defaultsMask and 4) != 0) {
                fallback = null
            }
            val context: Context = dialog.x0
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attrId!!))

            // recycle runs in finally, on both return paths and when getColor or the fallback
            // throws.
            try {
                val color: Int = typedArray.getColor(0, 0)
                if (color != 0 || fallback == null) {
                    return color
                }
                // The fallback's result must be a Number, and toInt() truncates any wider or
                // fractional value.
                return (fallback.invoke() as Number).toInt()
            } finally {
                typedArray.recycle()
            }
        }

        /**
         * Multiplies by one constant, rotates left 15 bits, then multiplies by a second constant.
         * Each product is cut to 32 bits, so the Long arithmetic yields the same bits as wrapping
         * Int math, and 0 maps to 0.
         */
        @JvmStatic
        fun murmurMix(hash: Int): Int =
            (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()

        /**
         * A null value hashes as 0, so hashOf(null) is 0, equal to hashOf of any value whose
         * hashCode is 0.
         */
        @JvmStatic
        fun hashOf(value: Any?): Int =
            murmurMix(value?.hashCode() ?: 0)

        /**
         * Calls block(receiver, coroutine) and turns any thrown Throwable into ae.t_2(e, false). A
         * COROUTINE_SUSPENDED result is returned without touching coroutine; any other result goes
         * to coroutine.e0.
         */
        @JvmStatic
        fun startCoroutine(
            coroutine: fe.x_2<*>,
            receiver: fe.x_2<*>,
            block: Function2<*, *, *>,
        ): Any? {
            val result: Any? =
                try {
                    @Suppress("UNCHECKED_CAST")
                    (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
                } catch (e: Throwable) {
                    ae.t_2(e, false)
                }

            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state: Any? = coroutine.e0(result)
                // If e0 returns y0_2.b, COROUTINE_SUSPENDED is returned. An ae.t_2 state has its a
                // rethrown, and any other state is unwrapped by y0_2.a.
                if (state !== y0_2.b) {
                    if (state is ae.t_2) {
                        throw state.a
                    }
                    outcome = y0_2.a(state)
                }
            }
            return outcome
        }

        /**
         * Accepts only 0 to 3, each mapped to 90 times its value (2 gives 180); anything else
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int =
            when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
            }
    }
}
