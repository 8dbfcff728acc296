/*
 * Instances are selected by kind and implement Hooks, ValueSupplier and ComponentProvider, with
 * toString and get switching on that number. The companion gathers unrelated static helpers: two
 * composables for a themed drawer body and back handling, plus character, radix, equality and
 * combining utilities that keep no shared state.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.drawer2.DrawerBodyContent
import app.drawer2.DrawerInfoState
import app.ui.compose2.AppTheme
import backhandling.LocalBackDispatcherOwner
import backhandling.ProgressBackCallback
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.google.android.gms.internal.measurement.u5_2
import components.ComponentProvider
import config.SharedConfig
import dialogs.ColorUtils
import flags.FlagRegistry
import flags.ValueSupplier
import java.util.Locale
import modules.ModuleComponent
import modules.ModuleDependency

/**
 * Kind 10 changes toString, and kind 3 picks the b() branch of get, while every other kind takes
 * d().
 */
class SharedHelper(@JvmField val kind: Int) : Hooks, ValueSupplier, ComponentProvider {

    companion object {
        @JvmField
        var sharedConfig: SharedConfig? = null

        @JvmField
        val PRIMARY = SharedHelper(3)

        @JvmField
        val SECONDARY = SharedHelper(4)

        @Composable
        @JvmStatic
        fun DrawerScreen(
            state: DrawerInfoState,
            padding: p0.f0_2,
            onDismiss: () -> Unit,
            content: S0.b_2,
        ) {
            AppTheme(false) {
                DrawerBodyContent(padding, state, onDismiss, content)
            }
        }

        @Composable
        @JvmStatic
        fun BackEventHandler(enabled: Boolean, onBack: (Any?, Any?) -> Any?) {
            // rememberUpdatedState lets the callback, which is created only once, always call the
            // latest onBack.
            val currentOnBack = rememberUpdatedState(onBack)
            val scope = rememberCoroutineScope()
            val callback = remember { ProgressBackCallback(enabled, scope, currentOnBack) }
            // Reruns whenever enabled changes, keeping the remembered callback's isEnabled in step
            // with the parameter.
            LaunchedEffect(enabled) {
                callback.isEnabled = enabled
            }
            // Composing this without a provided owner throws instead of skipping registration.
            val owner = LocalBackDispatcherOwner.current
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val onBackPressedDispatcher = owner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // registers the callback for as long as owner and dispatcher stay the same
            DisposableEffect(lifecycleOwner, onBackPressedDispatcher) {
                onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
                onDispose { callback.remove() }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // The accepted range is 2 to 36 inclusive, e.g. 36 passes and 37 throws.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        @JvmStatic
        fun combine(first: Tc.g_2, second: Tc.g_2): Tc.g_2 {
            // An empty side returns the other unchanged without wrapping, and two empty inputs
            // return second.
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return Tc.k_2(first, second)
        }

        @JvmStatic
        fun <E : Enum<E>> entriesOf(entries: Array<E>): vc.b_2<E> {
            return vc.b_2(entries)
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // With ignoreCase, 'a' and 'A' both uppercase to 'A' and match, while the lowercase
            // comparison also catches pairs whose uppercase forms still differ.
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            // Accepts characters that either check covers, e.g. the non-breaking space, which only
            // isSpaceChar reports.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // True when the layout has visible buttons or a visible checkbox prompt
        @JvmStatic
        fun hasVisibleContent(layout: DialogActionButtonLayout?): Boolean {
            // A null layout counts as having no content.
            if (layout == null) {
                return false
            }
            return layout.visibleButtons.isNotEmpty() || ColorUtils.isVisible(layout.checkBoxPrompt)
        }

        @JvmStatic
        fun titlecaseOf(c: Char): String {
            val locale = Locale.ROOT
            val upper = c.toString().uppercase(locale)
            // An uppercase form longer than one character keeps its first letter and lowercases
            // the rest, e.g. 'ß' becomes "SS" and then "Ss", and only one exempted character
            // returns the full uppercase string.
            if (upper.length > 1) {
                if (c == '\u0149') {
                    return upper
                }
                val first = upper[0]
                val rest = upper.substring(1).lowercase(locale)
                return first.toString() + rest
            }
            // Single-character cases use the titlecase mapping, e.g. 'a' gives "A".
            return Character.toTitleCase(c).toString()
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Identical references, including two nulls, are equal, and otherwise a null first
            // argument is unequal.
            if (first !== second) {
                return first != null && first.equals(second)
            }
            return true
        }
    }

    override fun start() {}

    override fun stop() {}

    override fun create(container: i8.y_2): Any {
        val dependency = container.a(ModuleDependency::class.java)
        // Each call builds a new ModuleComponent(0).
        return ModuleComponent(0)
    }

    override fun toString(): String {
        return when (kind) {
            10 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    override fun get(): Any? {
        // PRIMARY (kind 3) returns b() and SECONDARY (kind 4) returns d(), both called on
        // u5_2.s.get().
        return when (kind) {
            3 -> {
                val flags = FlagRegistry.all
                u5_2.s.get().b()
            }
            else -> {
                val flags = FlagRegistry.all
                u5_2.s.get().d()
            }
        }
    }
}
