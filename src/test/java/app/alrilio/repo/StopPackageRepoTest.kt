/*
 * Checks that persisting a fetched package list for route day 7 swaps that day's stored packages
 * for the fetched ones and leaves other days alone. An in-memory Room database and its DAO are
 * registered in Koin before StopPackageRepo runs.
 */
package app.alrilio.repo

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.packages.StopPackage
import com.talsatro.base.api.models.packages.StopPackageListResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route day's package list as SessionFactory keeps it after a fetch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopPackageRepoTest {

    /**
     * Koin's global context must be stopped, or the next startKoin fails because one is already
     * started.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * pkg(2, 7) gives id 2, route day 7, 102 and "TN2".
     */
    private fun pkg(id: Long, routeDay: Long) = StopPackage(id, routeDay, 100 + id, "TN$id", null, null)

    @Test fun persistReplacesTheRouteDaysPackagesAndLeavesOtherDays() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), TalsaTroApiDatabase::class.java
        ).allowMainThreadQueries().build()
        val dao = db.stopPackageDao()
        startKoin { modules(module { single { db }; single { dao } }) }
        dao.insert(listOf(pkg(1, 7), pkg(2, 7), pkg(3, 8)))

        // Day 7 held 1 and 2 and the response holds 2 and 4, so 1 must go, 2 stay and 4 arrive.
        StopPackageRepo(7).persist(StopPackageListResponse(listOf(pkg(2, 7), pkg(4, 7))))

        assertEquals(listOf(2L, 4L), dao.getStopPackages(7).map { it.id }.sorted())
        assertEquals(listOf(3L), dao.getStopPackages(8).map { it.id })
    }
}
