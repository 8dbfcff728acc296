/*
 * Runs one of two actions depending on kind. Kind 0 treats the arguments as a Composer and change
 * flags and draws the top bar for target. Other kinds push a Boolean into target's settings.
 */
package app.navigation.ui

import android.os.RemoteException
import androidx.compose.runtime.Composer

// Shared lambda body: kind 0 draws the top bar, any other kind applies a boolean map setting
class ActionLambda(
    val kind: Int,
    val target: Any
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The group is skipped only when the flags masked with 0xb equal 2 and the
                // composer reports skipping; otherwise the bar is drawn again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    renderTopBar(target as DirectionsFunction, composer, 0)
                }
            }
            else -> {
                val enabled = p2 as Boolean
                val settings = (target as O6.b_2).e()
                // A RemoteException from U is rethrown wrapped in Q6.v_2.
                try { (settings.s as P6.g_2).U(enabled) } catch (e: RemoteException) { throw Q6.v_2(e) }
            }
        }
    }
}
