package com.talsatro.android

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
}
