package testing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatformTools
import com.talsatro.base.config.CoroutineConfig
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import com.talsatro.android.AppStartTest
import com.talsatro.android.MainActivity
import com.talsatro.android.PermissionExplanationActivity
import com.talsatro.android.ui.login.LoginActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.OffsetDateTime
import app.dao.GeofenceResult
import app.dao.LocationInfoDao
import kotlinx.coroutines.runBlocking
import location.GeofenceState
import app.mydrive.MyDriveViewModel
import com.talsatro.android.viewModelsOf
import java.util.UUID

/** What job tests share: a fresh host for each app started in a sandbox, and reading and tapping what shows. */
object AppHarness {
    /** The activities AppCompat tracks for a night-mode switch (a static set). */
    private val activityDelegates
        get() = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>

    /**
     * Call in @Before. Crashlytics' handler ends the process on an uncaught exception, so the test reports it;
     * Robolectric doesn't create the manifest's androidx.startup provider, which initialises WorkManager; and
     * Koin's compose locals keep the first Koin they read for the class loader's life, so each test's app
     * gets them read afresh. The shared backend goes back to its seed. Frames run only as the clock moves, so an endless animation (a progress
     * indicator) doesn't keep the main looper from ever going idle.
     */
    fun prepare() {
        // The backend replacement's seed days are the day of its reset, and it and the app ask for the day of each call:
        // a test that ran over midnight would find no route today, so one that would start in a day's last two minutes starts in the next.
        val now = java.time.LocalDateTime.now()
        val untilMidnight = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay())
        if (untilMidnight < Duration.ofMinutes(2)) Thread.sleep(untilMidnight.toMillis() + 1000)
        AppStartTest.resetBackend()
        ShadowChoreographer.setPaused(true)
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread"); e.printStackTrace() }
        // A device answers an empty bundle when no policy restricts the app; Robolectric answers null.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.content.Context.RESTRICTIONS_SERVICE) as android.content.RestrictionsManager)
            .setApplicationRestrictions(android.os.Bundle())
        // AppCompat keeps the delegates of its activities and the night mode in statics: an earlier
        // test's activities went with its app, so a night mode switch (logout sets one) must not recreate them.
        activityDelegates.clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The app switches the night mode from its own coroutines (startup, logout), which may land while a test's
        // controller creates an activity: each activity's delegate is untracked as soon as its onCreate has run.
        app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: android.os.Bundle?) { open.add(activity); activityDelegates.clear() }
            override fun onActivityStarted(activity: Activity) = activityDelegates.clear()
            override fun onActivityResumed(activity: Activity) = activityDelegates.clear()
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
        })
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        holder.set(LocalKoinApplication, LazyValueHolder { KoinPlatformTools.defaultContext().get() })
        holder.set(LocalKoinScope, LazyValueHolder { KoinPlatformTools.defaultContext().get().getScope("_root_") })
    }

    /**
     * Call in @After: the next test's app shares the sandbox, so this app's windows close (they would
     * still be searched) and their last frames run, its own coroutines end, then Koin.
     */
    fun stop() {
        logins.clear()
        // Each activity still open ends as the system would end it, and with it its view models' work: left
        // running, that work calls the next test's backend under the next test's sign-in (and a 403 logs it out).
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        open.toList().forEach { activity ->
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState
            runCatching {
                if (state?.isAtLeast(Lifecycle.State.RESUMED) == true) instrumentation.callActivityOnPause(activity)
                if (state?.isAtLeast(Lifecycle.State.STARTED) == true) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }.onFailure { System.err.println("closing ${activity.javaClass.simpleName}: $it") }
        }
        open.clear()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        global.javaClass.getMethod("closeAll", android.os.IBinder::class.java, String::class.java, String::class.java)
            .invoke(global, null, null, null)
        // Compose's main dispatcher is static: what it still has scheduled runs now, or it would wait forever.
        idle(5)
        GlobalContext.getOrNull()?.getOrNull<CoroutineConfig>()?.job?.cancel()
        stopKoin()
        // Timber's trees are static: the next test's app plants its own, as a new process would, so this app's trees go
        // with it (each left planted sent every later line to Sentry once more, its errors as events too).
        timber.log.Timber.uprootAll()
    }

    /**
     * Runs the main looper 50 ms on. Compose lays out again when its view draws, and the test host
     * draws nothing, so what changed is measured and placed here, as Compose's own test rule does.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun idle(times: Int = 1) = repeat(times) {
        // A night-mode switch (the stored theme, applied at sign-in) makes AppCompat recreate every activity it tracks;
        // the host's controllers would recreate them out of step with the test (one already closed, or the screen the
        // test holds), so the activities start in the current mode and none is tracked for a switch.
        activityDelegates.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        roots().forEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
        Thread.sleep(50)
    }

    /**
     * Runs the enqueued work [id] as the system's job scheduler would start it (the test host schedules jobs but runs none):
     * through WorkManager's own launcher and processor.
     */
    fun runWork(id: UUID) {
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        val generation = workManager.getWorkInfoById(id).get()!!.generation
        WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(id.toString(), generation)), null)
    }

    /** The activities created since [prepare] and not yet destroyed. */
    private val open = mutableListOf<Activity>()

    /** The login forms [signIn] opened: the form keeps no history, so the system ends it once it opens another screen. */
    private val logins = mutableListOf<ActivityController<LoginActivity>>()

    /** Waits until [activity] starts another activity (up to [seconds]). */
    fun nextStarted(activity: Activity, seconds: Int = 30): Intent {
        repeat(seconds * 10) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { next ->
                val noHistory = activity.packageManager.getActivityInfo(activity.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0
                if (noHistory) logins.filter { it.get() === activity }.forEach { it.pause().stop().destroy(); logins.remove(it) }
                return next
            }
        }
        error("${activity.javaClass.simpleName} started no activity")
    }

    /** Waits until any context starts an activity of [cls] (up to [seconds]), passing over the others. */
    fun nextStartedOf(cls: Class<out Activity>, seconds: Int = 30): Intent {
        val app = RuntimeEnvironment.getApplication()
        repeat(seconds * 10) {
            idle()
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.let { return it }
        }
        error("no ${cls.simpleName} started")
    }

    /**
     * Reports the driver at [lat], [lng] as the device's location provider does, until the app has stored the fix:
     * a fix sent before the session's location manager collects is lost, so it is sent again.
     */
    fun locate(lat: Double, lng: Double) {
        val koin = GlobalContext.get()
        repeat(300) {
            val latest = runBlocking { koin.get<LocationInfoDao>().getLatestLocation() }
            if (latest?.latitude == lat && latest.longitude == lng) return
            if (it % 20 == 0) koin.get<GeofenceState>().send(listOf(GeofenceResult(lat, lng, timestamp = OffsetDateTime.now())))
            idle()
        }
        error("the fix at $lat, $lng was never stored")
    }

    /**
     * Waits until My Drive can act on a stop: its view model holds the route day's stops, the driver's stored fix and
     * the route's repo, which a stop action (Delivered, Attempted) reads when tapped.
     */
    fun awaitMyDrive(seconds: Int = 30) {
        repeat(seconds * 10) {
            val myDrive = open.filterIsInstance<MainActivity>().flatMap { viewModelsOf(it.viewModelStore) }.filterIsInstance<MyDriveViewModel>()
            if (myDrive.any { it.stopsLoaded && it.stops.isNotEmpty() && it.hasGCLocation() && it.tripRepo.routeService != null }) return
            idle()
        }
        error("My Drive never held the stops, the driver's fix and the route")
    }

    /** Fills the login form's fields and taps Sign in. */
    fun signIn(user: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { logins.add(it) }.get()
        idle(10)
        val fields = editTexts(login.window.decorView)
        fields[0].setText(user)
        fields[1].setText(password)
        idle(5)
        tap("Sign in")
        return login
    }

    /** A driver's sign-in through the form, then the main screen it opens. */
    fun signInToMain(user: String, password: String): ActivityController<MainActivity> {
        val next = nextStarted(signIn(user, password), 60)
        check(next.component?.className == MainActivity::class.java.name) { "opened $next" }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** Opens the permission explanation that [rationale] starts, taps Continue and grants each permission it asks for. */
    fun grantThroughExplanation(rationale: Intent): Activity {
        val explanation = Robolectric.buildActivity(PermissionExplanationActivity::class.java, rationale).setup().get()
        idle(5)
        tap("Continue")
        repeat(10) {
            if (explanation.isFinishing) return@repeat
            val asked = shadowOf(explanation).nextStartedActivityForResult?.intent
            if (asked?.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
                shadowOf(explanation).receiveResult(asked, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { android.content.pm.PackageManager.PERMISSION_GRANTED }))
            }
            idle(5)
        }
        return explanation
    }

    fun editTexts(view: View): List<EditText> =
        if (view is EditText) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) } else emptyList()

    /** Every window's semantics nodes: dialogs stand in windows of their own. */
    fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The Compose views of every window. */
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return roots.filterIsInstance<View>().flatMap { roots(it) }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shown(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Waits up to [seconds] for [text] to show. */
    fun waitFor(text: String, seconds: Int = 10): Boolean {
        repeat(seconds * 10) { if (shown().any { it.equals(text, true) }) return true; idle() }
        return false
    }

    /** Taps the clickable node that shows [text], then lets the app run on. */
    fun tap(text: String) {
        click(text)
        idle(2)
    }

    /**
     * Taps [text] until [shows] appears (up to three taps in [seconds]): under load a tap can land while the main
     * screen still sets up its first destination, which then replaces the one the tap opened. A tap that opened a
     * screen still loading (so [text] no longer shows) is not repeated.
     */
    fun tapUntil(text: String, shows: String, seconds: Int = 30): Boolean {
        repeat(3) { if (shown().any { it.equals(text, true) }) tap(text); if (waitFor(shows, seconds / 3)) return true }
        return false
    }

    /** Runs the click of the clickable node that shows [text], and nothing after it. */
    fun click(text: String) {
        nodes().first { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, true) } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.equals(text, true) }) &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
    }
}
