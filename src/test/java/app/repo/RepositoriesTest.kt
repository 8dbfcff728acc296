package app.repo

import app.AppStatus
import app.KoinStateHolder
import app.announcements.FailRepoRes
import app.announcements.PaginatedSuccess
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.auth.Login
import com.talsatro.base.api.models.preferences.PreferenceType
import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import testing.AppHarness

/**
 * Repositories against the backend replacement, through the app's client and Room as its Koin
 * modules wire them, with driver1 signed in.
 */
// The backend is shared and the driver test stops it, so that test runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    companion object {
        lateinit var backend: BackendServer

        // Before Robolectric creates the Application, whose AppConfig reads the base URL.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendServer.fromSeed().start()
            System.setProperty("talsatro.baseUrl", backend.baseUrl)
        }
    }

    private lateinit var db: TalsaTroApiDatabase

    // The client, the databases and the DAOs come from the app's own Koin modules.
    @Before fun signIn() = runBlocking {
        AppHarness.prepare()
        val koin = GlobalContext.get()
        db = koin.get()
        // Signs in once the app has restored its saved session, which would otherwise overwrite it.
        withTimeout(10_000) { koin.get<KoinStateHolder>().state.first { it != AppStatus.LOADING } }
        koin.get<UserRepository>().saveUser(koin.get<TalsaTroApiService>().login(Login("driver1", "pass1")), false)
    }

    // The app's own coroutines end too, or they would run on into the next test's app.
    @After fun tearDown() = AppHarness.stop()

    @Test fun theFetchedDriverIsKeptInRoomAndServedWhenTheBackendIsDown() = runBlocking {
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

    @Test fun preferenceSavedAsHereNavigationComesBackAsIntegrated() = runBlocking {
        val repo = PreferencesRepo()
        val key = PreferenceType.AndroidNavProvider.key
        assertTrue(repo.savePreference(key, Primitive("HERE", PrimitiveType.STRING)).isSuccessful)

        val fetched = repo.refresh().data!!.single()
        assertEquals(Primitive("INTEGRATED", PrimitiveType.STRING), fetched.value)
        assertEquals(fetched, db.preferencesDao().get(21L, key))
    }
}
