package app.repo

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.announcements.FailRepoRes
import app.announcements.PaginatedSuccess
import app.api.ApiModule
import app.manager.TimeUtilsKt
import app.network.ApiStatusMonitor
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.auth.Login
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/**
 * The driver repository against the backend replacement: the signed-in driver is fetched through
 * the ApiModule client and kept in Room, and served from Room once the backend is gone.
 */
@RunWith(RobolectricTestRunner::class)
class DriverRepoTest {
    companion object {
        lateinit var backend: BackendServer

        // Before Robolectric creates the Application, whose AppConfig reads the base URL.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendServer.fromSeed().start()
            System.setProperty("talsatro.baseUrl", backend.baseUrl)
        }
    }

    @After fun tearDown() { stopKoin() }

    @Test fun fetchedDriverIsKeptInRoomAndServedWhenTheBackendIsDown() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = Room.inMemoryDatabaseBuilder(context, TalsaTroApiDatabase::class.java).build()
        // Registrations of the client, the driver DAO and the network monitor, not in the app's modules yet.
        loadKoinModules(module {
            single<TalsaTroApiService> { ApiModule.create(get()) { get<UserRepository>().authToken } }
            single { db.driverDao() }
            single { ApiStatusMonitor(TimeUtilsKt()) }
        })
        val koin = GlobalContext.get()
        val api = koin.get<TalsaTroApiService>()
        koin.get<UserRepository>().saveUser(api.login(Login("driver1", "pass1")), false)

        val repo = DriverRepo()
        val fetched = (repo.refresh() as PaginatedSuccess).data
        assertEquals(21L, fetched.driverId)
        // Room keeps times to the millisecond.
        val stored = db.driverDao().getDriverFromId(21L)!!
        assertEquals(fetched, stored.copy(roomUpdatedAt = fetched.roomUpdatedAt))

        backend.stop()
        assertTrue(repo.refresh() is FailRepoRes)
        assertEquals(stored, (repo.createFlow().first() as PaginatedSuccess).data)
    }
}
