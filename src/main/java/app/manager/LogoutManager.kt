/*
 * Base for a Koin component whose subclasses supply the activity to launch and the mode handling.
 * flipAdminMode toggles the repository's admin flag, persists it, shows a toast on the main
 * thread, then restarts into the subclass's activity on a fresh task.
 */
package app.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import analytics.CompositeAnalyticsTracker
import app.api2.doOnMain
import app.preferences.AppSettings
import app.preferences.PreferencesStoreB
import app.repo.UserRepository
import com.talsatro.base.config.CoroutineConfig
import kotlin.reflect.KClass
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class LogoutManagerBase : KoinComponent {
    var sessionActive: Boolean = false

    abstract fun getActivityClass(): KClass<out Activity>
    abstract fun setMode(driver: Boolean = false, force: Boolean = true, notify: Boolean = false)

    abstract suspend fun handleRequest()

    protected val coreSettings: Lazy<AppSettings> = inject()
    protected val context: Context by inject()
    protected val adminConfig: Lazy<CompositeAnalyticsTracker> = inject()
    val adminStore: UserRepository by inject()
    protected val preferencesStoreB: Lazy<PreferencesStoreB> = inject()
    protected val coroutineConfig: CoroutineConfig by inject()

    suspend fun flipAdminMode() {
        val current = adminStore.adminActive
        // The label names the target mode: admin active (true) gives "Driver", since the flag is
        // about to become false.
        val label = when (current) {
            true -> "Driver"
            false -> "Manager"
        }
        val store = adminStore
        store.adminActive = !current
        // Besides the in-memory flag, the new value is saved to preferences under its own key.
        store.preferences.savePreference("admin_active_v2_key", !current)
        doOnMain { Toast.makeText(context, "Switching to $label Mode", 0).show() }
        val launchedActivity = getActivityClass().java
        val switchIntent = Intent(context, launchedActivity)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        switchIntent.addFlags(268468224)
        context.startActivity(switchIntent)
    }
}
