package app.di

import org.koin.android.ext.koin.androidContext
import app.manager.RemoteConfigManager2
import app.managers.UserNotificationSync
import app.notifications2.NotificationDispatcher
import app.notifications2.NotificationHelper
import app.preferences.PreferencesStoreA
import app.repo.WorkedShiftBreaksRepo
import app.alrilio.repo.UserNotificationRepo
import app.dalnotro.TrainingOnlyViewModel
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.scope.Scope

/**
 * Kind picks one definition; any value outside 0–5 checks the stop's address (kinds 7 to 9 and
 * the map node's branch stand in MapNodeUpdaters.kt).
 */
class DefinitionSwitchF(@JvmField val kind: Int) : Function2<Any?, Any?, Any> {

    // The first argument is ignored; only the second one selects the branch.
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().userNotificationDao()
        1 -> {
            val scope = first as Scope
            UserNotificationSync(
                scope.get<CoroutineConfig>(),
                scope.get<UserNotificationRepo>(),
                scope.get<RemoteConfigManager2>()
            )
        }

        2 -> TrainingOnlyViewModel()
        3 -> WorkedShiftBreaksRepo()
        4 -> {
            val scope = first as Scope
            NotificationDispatcher(
                scope.get<NotificationHelper>(),
                scope.get<CoroutineConfig>()
            )
        }

        5 -> PreferencesStoreA((first as Scope).androidContext(), "new_stop_prefs")
        else -> !(first as Stop).addressVerified

    }
}
