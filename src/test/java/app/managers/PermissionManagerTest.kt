package app.managers

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talsatro.base.api.models.BgLocationPermission
import com.talsatro.base.api.models.FineLocationPermission
import com.talsatro.base.api.models.PostNotificationPermission
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The permission flow names one denied permission at a time, location first, until none is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionManagerTest {

    @Test
    fun namesEachDeniedPermissionInTurnUntilAllAreGranted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Normal permissions are granted at install.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val manager = app.permissionManager()

        assertTrue(manager.resultChannel.value.permission is FineLocationPermission)
        assertTrue(manager.isFineLocationDenied())

        // Coarse alone leaves the location group denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.checkResults()
        assertTrue(manager.resultChannel.value.permission is FineLocationPermission)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.checkResults()
        assertFalse(manager.isFineLocationDenied())
        assertTrue(manager.isBackgroundLocationDenied())
        assertTrue(manager.resultChannel.value.permission is BgLocationPermission)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        manager.checkResults()
        assertTrue(manager.resultChannel.value.permission is PostNotificationPermission)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        manager.checkResults()
        assertTrue(manager.resultChannel.value.hasNoPermission)
    }
}
