package com.talsatro.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/** My Drive's stop list searched through its search bar and filtered through its filter menu. */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MyDriveSearchJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private val recipients = setOf("C. Park", "D. Lowe", "Paper Co", "E. Sato")

    private fun shownRecipients() = AppHarness.shown().filter { it in recipients }

    private fun search(text: String) = AppHarness.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /** A search leaves the stops whose recipient matches; cleared, the Deliveries filter leaves the three open deliveries. */
    @Test fun searchAndFilterNarrowTheList() {
        AppHarness.signInToMain("driver1", "pass1")
        // The stops load once the device's location provider has reported a position.
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("D. Lowe", 30))
        search("Lowe")
        assertTrue((1..100).any { AppHarness.idle(); shownRecipients() == listOf("D. Lowe") })
        search("")
        assertTrue((1..300).any { AppHarness.idle(); shownRecipients().size == 4 })
        AppHarness.tap("Filter")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Deliveries"))
        AppHarness.tap("Deliveries")
        assertTrue(AppHarness.shown().toString(), (1..100).any { AppHarness.idle(); shownRecipients() == listOf("C. Park", "D. Lowe", "E. Sato") })
    }
}
