/*
 * Works as a Koin definition factory keyed by kind. Kind 0 resolves the database, and kind 4
 * resolves six collaborators from the scope passed as the first argument. Kinds 1–3 and 5 are
 * built directly.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import app.manager.WorkedShiftManager
import app.managers.MyNotificationHandler
import app.managers.RequiredTaskManager
import app.managers.StopWindowManager
import app.managers.WindowAlarmFactory
import app.notifications2.NotificationDispatcher
import app.repo.PreferencesRepo
import app.schedule.MyScheduleViewModel
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.scope.Scope
import ui.maps.annotations.EditAnnotationViewModel

/**
 * Kind 6 returns Unit without doing any work, and so do kinds outside 0–6; ChecklistDivider's
 * restart (branch 7, the single-Int constructor's) stands in MapNodeUpdaters.kt.
 */
class DefinitionSwitchJ : Function2<Any?, Any?, Any> {

    @JvmField
    val kind: Int

    // This form ignores its argument and always selects branch 7.
    constructor(unused: Int) {
        // Kind 7 has no branch in invoke, so it reaches the else branch and builds a
        // NoProgressListener.
        kind = 7
    }

    /**
     * The Byte parameter only separates this signature from the single-Int constructor, and the
     * kind is kept exactly as given.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().terminalDao()
        1 -> WindowAlarmFactory()
        2 -> EditAnnotationViewModel()
        3 -> MyScheduleViewModel()
        4 -> {
            val scope = first as Scope
            // Each dependency comes from the same scope by type, so each one needs its own
            // definition registered there for this branch to build.
            MyNotificationHandler(
                scope.androidContext(),
                scope.get<CoroutineConfig>(),
                scope.get<WorkedShiftManager>(),
                scope.get<NotificationDispatcher>(),
                scope.get<RequiredTaskManager>(),
                scope.get<StopWindowManager>()
            )
        }

        // Any kind not matched above, 6 included, passes both raw arguments to NoProgressListener
        // and returns that object rather than Unit.
        5 -> PreferencesRepo()
        else -> NoProgressListener(first, second)

    }
}
