package app.training2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import app.mainviewmodel.MainViewModel
import app.managers.RequiredTaskManager.RequiredTask
import com.talsatro.android.AppStartTest
import com.talsatro.android.PermissionExplanationActivity
import com.talsatro.ui.training.LessonActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppHarness
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/** The required lesson, from the main screen's training banner, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LessonJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * Once the permissions are granted, today's training is the required task; its banner action opens the lesson's
     * content. A wrong answer shows its explanation. Once the driver has finished the lesson, it returns success and
     * training no longer holds the main screen.
     */
    @Test fun trainingBannerOpensTheLesson() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val rationale = generateSequence { shadowOf(main).nextStartedActivity }.first()
        val explanation = AppHarness.grantThroughExplanation(rationale)
        shadowOf(main).receiveResult(rationale, Activity.RESULT_OK, null)
        val banner = main.getViewModel<MainViewModel>().bannerState
        repeat(100) { if (banner.value == null) AppHarness.idle() }
        banner.value!!.onActionPressed()
        val lesson = AppHarness.nextStartedOf(LessonActivity::class.java)
        val lessonScreen = Robolectric.buildActivity(LessonActivity::class.java, lesson).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Lifting safely", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("How to carry heavy packages.", 5))
        // Next (the app bar's action) opens the questions.
        lessonScreen.viewModel.checkTrainingResult()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Where should the load be?", 10))
        AppHarness.tap("At arm's length")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Wrong answer", 10))
        assertTrue(AppHarness.shown().toString(), "Close to the body." in AppHarness.shown())
        // The driver signs the lesson off (its signature step's upload: PUT training-sessions/{id}/); it was the
        // only one due, so the required task moves on although today's completed session stays listed.
        val task = main.getViewModel<MainViewModel>().currentTask
        assertEquals(RequiredTask.TRAINING, task.value)
        thread { runBlocking { lessonScreen.viewModel.SignatureUploadCoroutine(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))() } }
        repeat(300) { if (task.value == RequiredTask.TRAINING) AppHarness.idle() }
        assertNotEquals(RequiredTask.TRAINING, task.value)
        repeat(100) { if (!lessonScreen.isFinishing) AppHarness.idle() }
        val result = shadowOf(lessonScreen).resultIntent
        assertTrue(result.extras.toString(), result.getBooleanExtra("success_extra", false) && !result.hasExtra(TRAINING_CODE_ERROR_STATUS))
    }
}
