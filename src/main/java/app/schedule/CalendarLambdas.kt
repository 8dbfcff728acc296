/*
 * Holds composable lambdas as vals of an object, so each is created once and shared by every
 * composition that uses it.
 */
package app.schedule

import C0.l0_2
import E0.B_2
import E0.C_2
import androidx.compose.runtime.Composable
import e1.p_2
import ic.g_2
import j0.W_2
import p0.q_2

object CalendarLambdas {
    /**
     * dayContentA and dayContentB have identical bodies, each passing the day and null to
     * MonthHeader, but they are separate instances.
     */
    val dayContentA: @Composable q_2.(g_2) -> Unit =
        @Composable { day -> MonthHeader(day, null) }

    val dayContentB: @Composable q_2.(g_2) -> Unit =
        @Composable { day -> MonthHeader(day, null) }

    /**
     * The previous and next lambdas differ only in their first argument and in their label text.
     */
    val previousButtonLambda: @Composable () -> Unit =
        @Composable {
            W_2.b(B_2.a(), "Previous", null, p_2(l0_2.a_5.current.g(), 5))
        }

    val nextButtonLambda: @Composable () -> Unit =
        @Composable {
            W_2.b(C_2.a(), "Next", null, p_2(l0_2.a_5.current.g(), 5))
        }
}
