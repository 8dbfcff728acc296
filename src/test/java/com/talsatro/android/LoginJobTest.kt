package com.talsatro.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import com.talsatro.android.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber
import java.time.Duration

/** The driver's login job: driver1 signs in on the login form, the start-up runs and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest {
    companion object {
        // Before Robolectric creates the Application, whose AppConfig reads the base URL.
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun reportUncaught() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread"); e.printStackTrace() }
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= android.util.Log.DEBUG) System.err.println("log: $message"); t?.printStackTrace()
            }
        })
    }

    /** Robolectric doesn't create the manifest's androidx.startup provider, which initialises WorkManager. */
    @Before fun initWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
    }

    @After fun tearDown() { stopKoin(); Timber.uprootAll() }

    @Test fun driverLoginOpensMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle(10)
        val fields = editTexts(login.window.decorView)
        fields[0].setText("driver1")
        fields[1].setText("pass1")
        idle(5)
        nodes(login.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals("Sign in", true) } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        val next = run {
            repeat(600) {
                idle(1)
                shadowOf(login).nextStartedActivity?.let { return@run it }
            }
            error("login started no activity")
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(20)
        assertEquals(false, main.isFinishing)
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun editTexts(view: View): List<EditText> =
        if (view is EditText) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) } else emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
