package app.di

import org.koin.android.ext.koin.androidContext
import app.location.here.HereLocationManager
import app.mydrive.MyDriveViewModel
import org.koin.core.scope.Scope
import androidx.room.Room
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.android.ui.pod.PODViewModel
import push.PushManager

/** Dependency definitions, a serializer lookup and a map node updater, selected by [kind]. */
class ServiceDefinitions5(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // The file name is fixed, so every resolution of this definition opens the same
                // database file.
                Room.databaseBuilder((p1 as Scope).androidContext(), TalsaTroApiDatabase::class.java, "TalsaTroDriverDb").apply {
                    // Set inside apply, before build(), so the built database is made with it.
                    // No migration required; a schema change or downgrade recreates the tables.
                    fallbackToDestructiveMigration()
                }.build()
            }
            1 -> PushManager()
            2 -> PODViewModel()
            3 -> MyDriveViewModel()
            else -> HereLocationManager()
        }
    }
}
