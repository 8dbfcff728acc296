package app.di

import org.koin.android.ext.koin.androidContext
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import app.drawer.MainCompose
import app.feedback.FeedbackViewModel
import app.manager.TimeManager
import app.managers.DvirChecksProvider
import app.managers.StopUpdateHandler
import app.map3.PolygonOverlayNode
import app.notifications2.NotificationChannels
import app.repo.CustomerDVIRRepo
import app.repo.CustomerRepo
import app.repo.DriverDVIRRepo
import app.repo.UserRepository
import app.support3.AnonPreferences
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.config.AppConfig
import org.koin.core.scope.Scope
import r9.q0_2

/**
 * Kind 8 does no work and returns Unit, while values outside 0–8 reach the last branch.
 */
class DefinitionSwitchH : Function2<Any?, Any?, Any> {

    @JvmField
    val kind: Int

    // This form ignores its argument and always selects branch 7.
    constructor(unused: Int) {
        kind = 7
    }

    /**
     * The Byte parameter only keeps this signature apart from the single-Int constructor; its
     * value is never read.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().announcementSessionsDao()
        1 -> StopUpdateHandler()
        2 -> FeedbackViewModel()
        3 -> NotificationChannels((first as Scope).androidContext())
        4 -> {
            val scope = first as Scope
            DvirChecksProvider(
                scope.get<CustomerDVIRRepo>(),
                scope.get<DriverDVIRRepo>(),
                scope.get<CustomerRepo>()
            )
        }

        5 -> {
            val scope = first as Scope
            AnonPreferences(
                scope.androidContext(),
                scope.get<AppConfig>(),
                scope.get<UserRepository>(),
                scope.get<TimeManager>()
            )
        }

        // The second argument must be a non-null Double.
        6 -> {
            (first as PolygonOverlayNode).polygon.setOutlineWidth(second as Double)
            Unit
        }

        7 -> {
            MainCompose(updateChangedFlags(1), first as Composer)
            Unit
        }

        8 -> Unit

        else -> {
            // The text is set first, and m() runs only if x() then returns true. Each remote call
            // rethrows RemoteException wrapped in v_2.
            val node = first as q0_2
            // A null text passes the cast and is handed on as is.
            val text = second as String?
            val delegate = node.b.a
            try {
                delegate.n1(text)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val result = try {
                delegate.x()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            if (result) {
                try {
                    delegate.m()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            Unit
        }
    }
}
