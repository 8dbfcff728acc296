package testing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.manager.RemoteConfigManager2
import app.manager.reload
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** The HERE map views under a window's view, the markers their scenes hold, and the switch to the HERE map. */
object HereMaps {
    fun mapViews(view: View): List<MapView> = when (view) {
        is MapView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { mapViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    fun markers(mapView: MapView): List<MapMarker> =
        MapScene::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(mapView.mapScene) as List<MapMarker>

    /** What the Remote config settings screen stores for its "use HERE map" switch, then its reload. */
    fun useHereMap() {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("rc_allow_override", true).putString("rc_here_config", """{"use_here_map":true}""").commit()
        runBlocking { GlobalContext.get().get<RemoteConfigManager2>().reload() }
    }
}
