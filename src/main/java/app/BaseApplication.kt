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
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import io.sentry.android.core.Z_2
import io.sentry.android.core.k_2
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import sdk.pendo.io.Pendo
import java.util.Arrays
import java.util.Collections

abstract class BaseApplication : Application() {

    /* Lifecycle */

    override fun onCreate() {
        // Taken before super.onCreate() so the recorded span covers all the startup work below.
        val startTime = SystemClock.uptimeMillis()
        io.sentry.android.core.performance.d_2.b().also {
            // Only the first caller sets the start time; an existing nonzero value is kept.
            if (it.Y.A == 0L) {
                it.Y.d(startTime)
                it.f(this)
            }
        }

        super.onCreate()
        // Koin must be started before any get() call below, or resolution fails.
        setupServices()

        val userRepository = get<UserRepository>()
        // Launched on IO so onCreate does not wait for the repository to start.
        userRepository.coroutineConfig.applicationLaunchOnIO(UserRepositoryStartAction(userRepository, null))

        val cfg: AppConfig = get()
        val sentryTree = get<SentryTimberTree>()
        val dsn = sentryDsn()

        if (!cfg.isDebug)
            Z_2.b(this,
                k_2(), SentryOptionsConfigurer(dsn, cfg, sentryTree)
            )


        // Release builds plant two trees; debug and staging builds plant only the debug tree.
        if (!cfg.isDebug && !cfg.isStaging) {
            val trees = arrayOf<timber.log.Timber.Tree>(TimberLogTree(), sentryTree)
            for (tree in trees) {
                require(tree !== Hf.a_2.a) { "Cannot plant Timber into itself." }
            }
            synchronized(Hf.a_2.b) {
                // The array c is rebuilt under the same lock so it always matches b.
                Collections.addAll(Hf.a_2.b, *trees)
                Hf.a_2.c = Hf.a_2.b.toTypedArray()
            }
        } else {
            val debugTree: timber.log.Timber.Tree = timber.log.Timber.DebugTree()
            require(debugTree !== Hf.a_2.a) { "Cannot plant Timber into itself." }
            synchronized(Hf.a_2.b) {
                Hf.a_2.b.add(debugTree)
                Hf.a_2.c = Hf.a_2.b.toTypedArray()
            }
        }

        k8.c_2.a().c(!cfg.isDebug)
        timber.log.Timber.d(cfg.toString())

        get<SessionStore>().let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }

        onInitialize()

        with(cfg) {
            if (!isDebug) {
                val bugfenderKey = getString(R.string.bugfender_key)
                synchronized(P4.c_2::class.java) {
                    P4.c_2.a(this@BaseApplication, bugfenderKey, isDebug)
                }
                if (P4.c_2.b()) {
                    val client = P4.c_2.b
                    client.b.submit(P4.l0_2(client))
                }
                // The flag e keeps the lifecycle callbacks from being registered more than once.
                if (P4.c_2.b() && !P4.c_2.e) {
                    P4.c_2.e = true
                    registerActivityLifecycleCallbacks(P4.N_2(P4.c_2.b, P4.c_2.c, Arrays.asList<Any>()))
                }
            }
        }
        // An empty key skips Pendo setup entirely.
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

        // StateFlow.collect never returns, so this coroutine lasts as long as its scope.
        get<CoroutineConfig>().applicationLaunchOnIO {
            get<KoinStateHolder>().state.collect(AppStatusLogger)
        }
        val endTime = SystemClock.uptimeMillis()
        io.sentry.android.core.performance.d_2.b().also {
            // The end time and method name are written only once, on the first pass.
            if (it.Y.X == 0L) {
                it.Y.f = "${javaClass.name}.onCreate"
                it.Y.X = endTime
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
