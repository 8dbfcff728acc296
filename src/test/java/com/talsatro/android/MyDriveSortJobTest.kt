package com.talsatro.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/**
 * My Drive's stop list sorted through its sort menu, against the backend replacement. The list sits in the map's
 * bottom sheet and composes only the rows it shows: a tall screen shows four.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MyDriveSortJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private val recipients = setOf("C. Park", "D. Lowe", "Paper Co", "E. Sato")

    /** The recipients of the stops on screen, top first. */
    private fun shownRecipients() = AppHarness.shown().filter { it in recipients }

    /**
     * The route day's stops come in navigation order; sorting by recipient twice (ascending, then
     * descending) puts the last name first.
     */
    @Test fun stopsSortByRecipient() {
        AppHarness.signInToMain("driver1", "pass1")
        // The stops load once the device's location provider has reported a position.
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("D. Lowe", 30))
        assertEquals(listOf("C. Park", "D. Lowe"), shownRecipients().take(2))
        AppHarness.tap("Sort")
        assertTrue(AppHarness.waitFor("Recipient"))
        AppHarness.tap("Recipient")
        AppHarness.tap("Recipient")
        assertTrue((1..100).any { AppHarness.idle(); shownRecipients().take(2) == listOf("Paper Co", "E. Sato") })
    }
}
