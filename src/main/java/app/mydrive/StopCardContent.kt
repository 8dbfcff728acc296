/*
 * Composable body of a stop card. It picks a primary color, builds an outer column whose modifier
 * depends on immersive mode, adds a colored header when highlighted, and then calls a layout with
 * a top bar, a bottom bar and a body. The top bar gets the stop, the color and the back, sheet and
 * navigate callbacks. The bottom bar gets typography and theme, and the body gets the stop
 * together with the search, filter, list and retry state. Most constructor values are passed
 * straight through to StopCardTopBar, StopCardBottomBar and StopCardBody.
 */
package app.mydrive

import app.support3.ListEntry
import app.theme.AppColors
import app.theme.LocalAppColors
import app.widgets.FilterOptions
import app.widgets.TopIndicator
import com.talsatro.base.api.models.Stop

/**
 * Stop card content: an optional colored header column above a scaffold with top bar, bottom bar and body.
 */
internal class StopCardContent(
    private val useLocalColor: Boolean,
    private val immersive: Boolean,
    private val highlighted: Boolean,
    private val stop: Stop,
    private val onBack: () -> Unit,
    private val sheetState: c1.n_2,
    private val onNavigate: () -> Unit,
    private val typography: C0.R3_2,
    private val themeSpec: K0.C0_2,
    private val onSearch: (StopSection, String) -> Unit,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val filter: FilterOptions,
    private val pinned: Boolean,
    private val scrollState: StopSection,
    private val items: List<ListEntry>,
    private val selected: Boolean?,
    private val onRetry: () -> Unit,
    private val scope: ae.E_2,
) : (K0.k_2, Int) -> Unit {
    /**
     * The first branch is taken only when the masked change flags equal 2 and composer.t() is
     * true; it emits none of the card's content.
     */
    override fun invoke(composer: K0.k_2, changed: Int) {
        if (changed and 11 == 2 && composer.t()) {
            composer.z()
        } else {
            // With useLocalColor the color comes from the C0.l0_2.a_5 composition local; otherwise
            // it is the accent of LocalAppColors. Each composer.N call in this method is matched
            // by a later composer.F once its branch is done, so keep them paired when adding
            // branches.
            val primaryColor = if (useLocalColor) {
                composer.N(-1848563946)
                (composer.m(C0.l0_2.a_5) as C0.k0_2).a()
            } else {
                composer.N(-1848562692)
                (composer.m(LocalAppColors) as AppColors).accent
            }
            composer.F()

            // padSystemBars is the inverse of immersive. A non-immersive card passes the base
            // modifier through I6.z_2.s, while an immersive one uses the other call, which gets
            // three zero values and one value computed from the composer.
            val padSystemBars = !immersive
            composer.N(-1848560738)
            val baseModifier = androidx.compose.ui.e_2.a_2.f
            val outerModifier = if (padSystemBars) {
                I6.z_2.s(baseModifier)
            } else {
                androidx.compose.foundation.layout.f_2.j(
                    baseModifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    B0.u1_2.i(p0.y0_2.a_2.c(composer).f, composer).c(),
                    7
                )
            }
            composer.F()

            // The outer and header columns share this arrangement and alignment, so headerPolicy
            // is computed from the same inputs.
            val arrangement = p0.b_2.c
            val alignment = X0.c_2.a_2.m
            val measurePolicy = p0.n_2.a(arrangement, alignment, composer, 0)
            val keyHash = composer.H()
            val localMap = composer.C()
            val modifier = androidx.compose.ui.c_2.c(composer, outerModifier)
            val nodeFactory = v1.e_2.a_2.b_4
            // Node setup: the null check throws NullPointerException. Otherwise the measure
            // policy, local map, key hash and modifier are written in that order, and the key hash
            // is written only when composer.n() holds or the stored value differs.
            if (composer.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            } else {
                composer.s()
                if (composer.n()) {
                    composer.A(nodeFactory)
                } else {
                    composer.D()
                }
                val setMeasurePolicy = v1.e_2.a_2.g_4
                K0.E1_2.a(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = v1.e_2.a_2.f_4
                K0.E1_2.a(setLocalMap, composer, localMap)
                val setKeyHash = v1.e_2.a_2.j
                if (composer.n() || composer.f() != keyHash) {
                    D1.x_2.b(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = v1.e_2.a_2.d_4
                K0.E1_2.a(setModifier, composer, modifier)
                composer.N(299870745)
                // The header exists only for highlighted cards. Its background uses the same
                // primaryColor as the top bar, and it repeats the outer node setup with its own
                // policy, key hash and modifier while reusing nodeFactory and the setter
                // references.
                if (highlighted) {
                    val headerBackground = androidx.compose.foundation.a_2.b(baseModifier, primaryColor, e1.U_2.a)
                    val headerPolicy = p0.n_2.a(arrangement, alignment, composer, 0)
                    val headerKeyHash = composer.H()
                    val headerLocalMap = composer.C()
                    val headerModifier = androidx.compose.ui.c_2.c(composer, headerBackground)
                    if (composer.w() == null) {
                        A0.l_2.l()
                        throw NullPointerException()
                    } else {
                        composer.s()
                        if (composer.n()) {
                            composer.A(nodeFactory)
                        } else {
                            composer.D()
                        }
                        K0.E1_2.a(setMeasurePolicy, composer, headerPolicy)
                        K0.E1_2.a(setLocalMap, composer, headerLocalMap)
                        if (composer.n() || composer.f() != headerKeyHash) {
                            D1.x_2.b(headerKeyHash, composer, headerKeyHash, setKeyHash)
                        }
                        K0.E1_2.a(setModifier, composer, headerModifier)
                        // Header content is the top indicator, followed by an element built on the
                        // base modifier with the value 4.
                        TopIndicator.render(6, 0, composer, true)
                        G1.N_2.c(composer, androidx.compose.foundation.layout.g_2.f(baseModifier, 4))
                        composer.L()
                    }
                }
                composer.F()

                // topBar receives primaryColor, so the bar and a highlighted header share one
                // color.
                val topBar = S0.c_2.c(
                    1681692894,
                    StopCardTopBar(stop, primaryColor, onBack, sheetState, onNavigate),
                    composer
                )

                // themeSpec goes to both the bottom bar and the body.
                val bottomBar = S0.c_2.c(-1752185750, StopCardBottomBar(typography, themeSpec), composer)

                // topBar and bottomBar sit in the third and fifth argument positions, and the body
                // lambda follows the zero color arguments; most other positions are passed as
                // null, zero or false.
                C0.o3_2.a(
                    null,
                    null,
                    topBar,
                    null,
                    bottomBar,
                    null,
                    0,
                    false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    S0.c_2.c(
                        731028741,
                        StopCardBody(
                            stop,
                            onSearch,
                            enabled,
                            loading,
                            filter,
                            pinned,
                            scrollState,
                            items,
                            selected,
                            onRetry,
                            themeSpec,
                            scope
                        ),
                        composer
                    ),
                    composer,
                    24960,
                    131051
                )
                composer.L()
            }
        }
    }
}
