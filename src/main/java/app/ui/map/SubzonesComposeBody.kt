/*
 * Lays out a full-size box through p2 and fills it with SubzonesMap, fed by the current
 * ResourceState of zones, when isLoading is true, or with SubzonesPlaceholder when it is false.
 * SubzoneDetails with the current value of selection follows in both cases.
 */
package app.ui.map

import K0.E1_2
import K0.r0_2
import de.b0
import events.MapEvent
import models.ResourceState
import navigation.Navigator
import p0.f0_2

class SubzonesComposeBody(
    val isLoading: Boolean,
    val mapFlow: SubzonesMapFlow,
    val viewModel: SubzonesViewModel,
    val events: b0<MapEvent>,
    val listener: Navigator,
    val zones: r0_2<*>,
    val selection: r0_2<*>
) : Function3<f0_2, K0.k_2, Int, Unit> {

    override fun invoke(p1: f0_2, p2: K0.k_2, p3: Int) {
        // Mask 81 keeps bits 1, 16 and 64; only exactly 16 there, with p2.t() true, bypasses the
        // layout.
        if ((p3 and 81) == 16 && p2.t()) {

            p2.z()

        } else {

            val modifier = androidx.compose.ui.e_2.a_2.f
            val fillMaxSize = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
            val maxSize = fillMaxSize
            val boxMeasurePolicy = p0.h_2.d(X0.c_2.a_2.a, false)
            val compositeKeyHash = p2.H()
            val localMap = p2.C()
            val materialized = androidx.compose.ui.c_2.c(p2, maxSize)
            val factory = v1.e_2.a_2.b_4
            // A null p2.w() ends here: A0.l_2.l() is called and a NullPointerException is thrown
            // before any layout call.
            if (p2.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            p2.s()
            if (p2.n()) {
                p2.A(factory)
            } else {
                p2.D()
            }
            E1_2.a(v1.e_2.a_2.g_4, p2, boxMeasurePolicy)
            E1_2.a(v1.e_2.a_2.f_4, p2, localMap)
            val setKeyHash = v1.e_2.a_2.j
            // The key hash goes to D1.x_2.b only when p2.n() is true or p2.f() differs from
            // compositeKeyHash.
            if (p2.n() || p2.f() != compositeKeyHash) {
                D1.x_2.b(compositeKeyHash, p2, compositeKeyHash, setKeyHash)
            }
            E1_2.a(v1.e_2.a_2.d_4, p2, materialized)

            if (isLoading) {
                p2.N(-359679786)

                SubzonesMap(modifier, zones.getValue() as ResourceState<*>, mapFlow, viewModel, events, p2, 37382)
                p2.F()
            } else {
                p2.N(-359676401)

                SubzonesPlaceholder(viewModel, events, p2, 72)
                p2.F()
            }

            // Runs in both branches; selection must hold a ResourceState or this cast throws.
            val value = selection.getValue() as ResourceState<*>
            SubzoneDetails(viewModel, events, listener, value, p2, 72)
            p2.L()
        }
    }
}
