package com.talsatro.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.talsatro.android.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The login job on the login form, against the backend replacement. Koin's compose scope local
 * keeps the first Koin it sees for the class loader's life, so this test runs in another sandbox
 * (default graphics mode) than AppStartTest: each app started here has its own Koin.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        // Before Robolectric creates the Application, whose AppConfig reads the base URL.
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun reportUncaught() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread"); e.printStackTrace() }
    }

    @After fun tearDown() { stopKoin() }

    @Test fun wrongCredentialsShowTheErrorAndOpenNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle(10)
        val fields = editTexts(login.window.decorView)
        fields[0].setText("driver1")
        fields[1].setText("wrong")
        idle(5)
        nodes(login.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals("Sign in", true) } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        val error = "Wrong user name or password"
        repeat(200) { if (shown(login.window.decorView).none { it == error }) idle(1) }
        assertTrue(shown(login.window.decorView).toString(), shown(login.window.decorView).contains(error))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun editTexts(view: View): List<EditText> =
        if (view is EditText) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) } else emptyList()

    // The dialog stands in a window of its own, so every root window is searched.
    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(root: View): List<String> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return (listOf(root) + roots.filterIsInstance<View>()).flatMap { nodes(it) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }
}
