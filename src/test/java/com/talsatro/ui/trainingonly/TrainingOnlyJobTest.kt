package com.talsatro.ui.trainingonly

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppHarness

/** Training-only mode, started by a partner app with its IPC extra, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TrainingOnlyJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun ipc(token: String) = Intent().putExtra(
        "com.talsatro.android.extra.IPC",
        """{"Id":"req-1","From":"com.greenmile.driver","TStamp":"2026-01-01T08:00:00Z","To":"com.talsatro.android",""" +
            """"Message":{"Type":1,"Token":"$token","SessionId":null,"OrgId":null,"SubOrgId":null}}"""
    )

    /**
     * A token the backend doesn't know ends on the error screen, whose exit hands the result back to the partner
     * app's greenmile:// link; the driver's GLN token signs her in and lists her trainings; backing out of her unread
     * announcements tells her to read them. Another driver's GLN sign-in after hers, in the same process, lists his.
     */
    @Test fun glnLoginListsTheTrainingsAndHandsTheResultBack() {
        val refused = Robolectric.buildActivity(TrainingOnlyActivity::class.java, ipc("gln-unknown")).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Exit Routekeeper", 30))
        AppHarness.tap("Exit Routekeeper")
        assertTrue((1..100).any { AppHarness.idle(); refused.isFinishing })
        val result = shadowOf(refused).resultIntent
        assertEquals("greenmile://", result.data.toString())
        assertEquals("com.greenmile.driver", result.`package`)
        assertTrue(result.getStringExtra("com.talsatro.android.extra.IPC")!!.contains("\"Id\":\"req-1\""))

        val ana = Robolectric.buildActivity(TrainingOnlyActivity::class.java, ipc("gln-ana")).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 of 1 trainings completed", 30))
        assertTrue(AppHarness.shown().toString(), "Lifting safely" in AppHarness.shown())
        // Back from the panel (the arrow beside its title) with both announcements unread.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("New scanners", 30))
        val panel = AppHarness.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Announcements" } }
        panel.parent!!.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Read the announcements before you continue."))
        ana.pause().stop().destroy()

        Robolectric.buildActivity(TrainingOnlyActivity::class.java, ipc("gln-ben")).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 of 1 trainings completed", 30))
    }

    /** A driver load that fails (the service down) ends on the error screen; once it is back, the same start lists her trainings. */
    @Test fun aFailedLoadCanBeStartedAgain() {
        AppStartTest.backend.failing += "GET drivers/*"
        val failed = Robolectric.buildActivity(TrainingOnlyActivity::class.java, ipc("gln-ana")).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Exit Routekeeper", 30))
        failed.pause().stop().destroy()
        AppStartTest.backend.failing.clear()
        Robolectric.buildActivity(TrainingOnlyActivity::class.java, ipc("gln-ana")).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 of 1 trainings completed", 30))
    }
}
