package com.talsatro.android

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.login.LoginViewModel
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
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The driver's login job: the login form's view model signs driver1 in and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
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

    @After fun tearDown() { stopKoin(); Timber.uprootAll() }

    @Test fun driverLoginOpensMainScreen() {
        System.err.println("WorkManager initialised: " + androidx.work.WorkManager.isInitialized())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val vm = ViewModelProvider(login)[LoginViewModel::class.java]
        vm.username.value = "driver1"
        vm.password.value = "pass1"
        vm.textChanged()
        vm.performLogin()
        val next = run {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(login).nextStartedActivity?.let { return@run it }
                Thread.sleep(50)
            }
            error("login started no activity: ${vm.errorState.value}")
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(false, main.isFinishing)
    }
}
