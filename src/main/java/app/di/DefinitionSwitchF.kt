package app.di

import org.koin.android.ext.koin.androidContext
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.admin.AdminCompose
import app.manager.RemoteConfigManager2
import app.managers.UserNotificationSync
import app.notifications2.NotificationDispatcher
import app.notifications2.NotificationHelper
import app.preferences.PreferencesStoreA
import app.repo.WorkedShiftBreaksRepo
import app.alrilio.repo.UserNotificationRepo
import app.dalnotro.TrainingOnlyViewModel
import app.ui.compose2.spacerHeight8
import com.google.android.gms.maps.model.LatLng
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.scope.Scope
import r9.D0_2
import r9.q0_2

/**
 * Kind picks one definition, and any value outside 0–9 falls through to the last branch.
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
        6 -> !(first as Stop).addressVerified

        // Composable calls produce nothing, so Unit keeps the non-null Any result type.
        7 -> {
            AdminCompose(updateChangedFlags(1), first as Composer)
            Unit
        }

        8 -> {
            spacerHeight8(updateChangedFlags(1), first as Composer)
            Unit
        }

        // The second argument must be a LatLng, or the cast throws before the call.
        9 -> {
            (first as q0_2).b.e(second as LatLng)
            Unit
        }

        else -> {
            // The generic cast is not checked at runtime; only Function1 itself is checked. A
            // function with other parameter types fails only when it is later invoked.
            @Suppress("UNCHECKED_CAST")
            (first as D0_2).b = second as Function1<Any?, Any?>
            Unit
        }
    }
}
