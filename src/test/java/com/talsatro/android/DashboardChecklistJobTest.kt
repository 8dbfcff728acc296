package com.talsatro.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.managers.StopUpdateHandler
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The dashboard's daily checklist, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class DashboardChecklistJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * The customer asks for a pre-trip inspection (customer-dvir/) and today's training "Lifting
     * safely" (training-sessions/); neither is done, so the checklist counts 0 of 2.
     */
    @Test fun checklistShowsTodaysInspectionAndTraining() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Dashboard")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 of 2 completed", 30))
        val shown = AppHarness.shown()
        for (text in listOf("Daily checklist", "Pre-trip inspection", "Lifting safely"))
            assertTrue("$text in $shown", text in shown)
    }

    /**
     * Reoptimize: while the stored route day asks for optimizing, the route card offers the
     * chip; a tap posts route-days/61/optimize/ (the backend replacement resequences and marks the
     * day) and clears the stored flag, so the chip goes.
     */
    @Test fun reoptimizePostsTheRouteDay() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Dashboard")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 of 2 completed", 30))
        GlobalContext.get().get<StopUpdateHandler>().routeService!!.setNeedsOptimize(true)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Reset toolbar settings", 20))
        AppHarness.tap("Reset toolbar settings")
        assertTrue((1..100).any {
            AppHarness.idle()
            AppStartTest.backend.rows("route_days").single { it["id"] == 61L }["optimize_seq"] == true
        })
        assertTrue((1..50).any { AppHarness.idle(); "Reset toolbar settings" !in AppHarness.shown() })
    }

    /** The route card's current stop opens My Drive (the type-0 DialogLambda: MainViewModel.selectStop). */
    @Test fun stopTapOpensMyDrive() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Dashboard")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Current stop", 30))
        // The route card's stop (My Drive's list, composed beneath, also names it).
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "C. Park" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        assertTrue(AppHarness.shown().toString(), (1..100).any { AppHarness.idle(); "Current stop" !in AppHarness.shown() })
    }
}
