/*
 * A two-argument callback. In variant 0, __target must be a SearchableHandler and the arguments
 * are a composer and an int. In the other variant, __target must be an O6.b_2 and the second
 * argument a Boolean.
 */
package ui.search

import android.os.RemoteException
import androidx.compose.runtime.Composable

// Variant 0 draws the search top bar, any other variant applies a boolean map setting.
class SearchContentAction(
    private val __target: Any,
    private val __variant: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (__variant) {
            0 -> {
                val composer = p1 as K0.k_2
                // When the int masked with 0xb equals 2 and composer.t() is true, composer.z()
                // runs instead of drawing. For example, 6 and 0xb is 2, while 3 gives 3 and draws.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.t()) {
                    composer.z()
                } else {
                    val content: @Composable () -> Unit = { TopSearchBar("Search", __target as SearchableHandler) }
                    (content as (Any?, Int) -> Unit)(composer, 0)
                }
            }

            else -> {
                val switchValue = p2 as Boolean
                val uiSettings = (__target as O6.b_2).e()
                try {
                    (uiSettings.s as P6.g_2).z0(switchValue)
                } catch (e: RemoteException) {
                    // A RemoteException from z0 is not passed on as is but rethrown wrapped by
                    // Q6.v_2.
                    throw Q6.v_2(e)
                }
            }
        }
    }
}
