package app.di

import org.koin.android.ext.koin.androidContext
import app.location.here.HereLocationManager
import app.mapnodes.UpdateBuilder
import app.maps.StateLambda
import app.mydrive.MyDriveViewModel
import org.koin.core.scope.Scope
import app.serialization.SerializerLookup
import app.theme.AppThemeHolder
import androidx.room.Room
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.android.ui.pod.PODViewModel
import kotlin.reflect.KClass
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
            4 -> HereLocationManager()
            5 -> {
                // Builds a parametrized serializer for the class from its type arguments.
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws if the lookup returns null.
                val serializers = SerializerLookup.serializersForTypes(AppThemeHolder.instance, types, true)!!
                SerializerLookup.parametrizedSerializer(clazz, serializers,
                    StateLambda(types, 3)
                )
            }
            else -> {
                // p2 must be a boxed Float. A Double or Int value fails this cast.
                val zIndex = p2 as Float
                (p1 as UpdateBuilder).marker.setZIndex(zIndex)
                Unit
            }
        }
    }
}
