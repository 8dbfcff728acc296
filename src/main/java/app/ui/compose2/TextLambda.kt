/*
 * Runs one of two actions picked by kind: kind 0 passes map as a String to C0.v5_2.c, and any
 * other kind passes value's f field to a.Y0 on map.
 */
package app.ui.compose2

import android.os.RemoteException

class TextLambda(
    val map: Any?,
    val kind: Int,
) : Cc.p_2 {
    override fun invoke(
        receiver: Any?,
        value: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = receiver as K0.k_2
                // When value masked with 0xb equals 2 and composer.t() is true, composer.z() runs
                // instead; for example, value 2 passes the mask test and value 3 does not.
                if (((value as Number).toInt() and 0xb) == 2 && composer.t()) {
                    composer.z()
                } else {
                    C0.v5_2.c(
                        map as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070,
                    )
                }
                return oc.E_2.a
            }

            else -> {
                receiver as r9.O_2
                val mapType = value as r9.Q_2
                val mode = mapType.f
                val handle = map as O6.b_2
                try {
                    handle.a.Y0(mode)
                } catch (e: RemoteException) {
                    throw Q6.v_2(e)
                }
                return oc.E_2.a
            }
        }
    }
}
