/*
 * Starts Koin with subclass-supplied modules, then sets up crash reporting, logging, session
 * tracking and analytics during onCreate. Subclasses supply the Sentry DSN, Pendo key, modules and
 * an onInitialize hook, which runs after logging and the session observer are in place. onCreate
 * is timed into Sentry's app start span unless that span was already started or stopped.
 */
package app

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import app.manager.SentryOptionsConfigurer
import app.manager.SentryTimberTree
import app.manager.SessionStore
import app.repo.UserRepository
import app.repo.UserRepositoryStartAction
import app.support3.TimberLogTree
import com.bugfender.sdk.Bugfender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import sdk.pendo.io.Pendo

abstract class BaseApplication : Application() {

    /* Lifecycle */

    override fun onCreate() {
        val startTime = SystemClock.uptimeMillis()
        AppStartMetrics.getInstance().also {
            if (it.applicationOnCreateTimeSpan.hasNotStarted()) {
                it.applicationOnCreateTimeSpan.setStartedAt(startTime)
                it.registerLifecycleCallbacks(this)
            }
        }

        super.onCreate()
        // Koin must be started before any get() call below, since each one resolves from the graph
        // these modules build.
        setupServices()

        val userRepository = get<UserRepository>()
        // Launches the user repository's start action on IO so onCreate does not wait for it.
        userRepository.coroutineConfig.applicationLaunchOnIO(UserRepositoryStartAction(userRepository, null))

        val cfg: AppConfig = get()
        val sentryTree = get<SentryTimberTree>()
        val dsn = sentryDsn()

        // Sentry is only initialized outside debug builds, and its configurer receives the same
        // Sentry Timber tree planted below.
        if (!cfg.isDebug)
            SentryAndroid.init(this,
                AndroidLogger(), SentryOptionsConfigurer(dsn, cfg, sentryTree)
            )


        // Non-debug, non-staging builds log to the custom tree and Sentry; debug and staging
        // builds log only through the Timber debug tree.
        if (!cfg.isDebug && !cfg.isStaging) {
            val trees = arrayOf<timber.log.Timber.Tree>(TimberLogTree(), sentryTree)
            timber.log.Timber.plant(*trees)
        } else {
            val debugTree: timber.log.Timber.Tree = timber.log.Timber.DebugTree()
            timber.log.Timber.plant(debugTree)
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!cfg.isDebug)
        timber.log.Timber.d(cfg.toString())

        // The session store observes the process lifecycle, so it sees the app move between
        // foreground and background.
        get<SessionStore>().let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }

        onInitialize()

        with(cfg) {
            if (!isDebug) {
                val bugfenderKey = getString(R.string.bugfender_key)
                Bugfender.init(this@BaseApplication, bugfenderKey, isDebug)
                Bugfender.enableCrashReporting()
                Bugfender.enableUIEventLogging(this@BaseApplication)
            }
        }
        // Pendo is set up only when the subclass returns a non-empty key.
        with(pendoKey()) {
            isNotEmpty().let {
                if (it) {
                    Pendo.setup(
                            this@BaseApplication,
                            this, Pendo.PendoOptions.Builder().setJetpackComposeBeta(true).build(), null
                    )
                }
            }
        }

        // Collects the Koin status flow on IO for the app's lifetime, logging each status it
        // emits.
        get<CoroutineConfig>().applicationLaunchOnIO {
            get<KoinStateHolder>().state.collect(AppStatusLogger)
        }
        val endTime = SystemClock.uptimeMillis()
        // Closes the span only if nothing else stopped it, naming it after the concrete subclass.
        AppStartMetrics.getInstance().also {
            if (it.applicationOnCreateTimeSpan.hasNotStopped()) {
                it.applicationOnCreateTimeSpan.description = "${javaClass.name}.onCreate"
                it.applicationOnCreateTimeSpan.setStoppedAt(endTime)
            }
        }
    }

    /* Composition */

    abstract fun onInitialize()

    abstract fun sentryDsn(): String

    abstract fun pendoKey(): String

    abstract fun koinModules(): List<Module>

    /* Helpers */

    private fun setupServices() = startKoin {
        androidLogger(Level.ERROR)
        androidContext(this@BaseApplication)
        modules(koinModules())
    }

    companion object {
        @JvmField
        val mode: Int = 0
    }
}
