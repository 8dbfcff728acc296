/*
 * Checks DAO round-trips on the two Room databases, each taken from the Koin context already
 * running when a test begins. stopKoin after each test clears that global context.
 */
package com.talsatro.android.db

import app.dao.GeofenceResult
import com.talsatro.base.api.models.preferences.Preference
import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.After
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** A DAO round-trip through each Room database, as the app's Koin modules build them. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    @After fun tearDown() { stopKoin() }

    @Test fun apiDatabaseStoresAndFindsAPreferenceByDriverAndKey() = runBlocking {
        val dao = GlobalContext.get().get<TalsaTroApiDatabase>().preferencesDao()
        val now = OffsetDateTime.of(2026, 3, 2, 8, 0, 0, 0, ZoneOffset.UTC)
        val pref = Preference(5, 21, "android_nav_provider", Primitive("GMAPS", PrimitiveType.STRING), now, now)
        dao.insert(listOf(pref))
        assertEquals(pref, dao.get(21, "android_nav_provider"))
        // The same key under driver 22 finds nothing, so the lookup matches on both the driver and
        // the key.
        assertNull(dao.get(22, "android_nav_provider"))
    }

    @Test fun anonDatabaseKeepsLocationFixesNewestFirst() = runBlocking {
        val dao = GlobalContext.get().get<TalsaTroAnonDatabase>().offlineAddressDao()
        val t = OffsetDateTime.of(2026, 3, 2, 8, 0, 0, 0, ZoneOffset.UTC)
        // Each fix leaves different fields null, so the equality checks also show that nulls
        // round-trip.
        val older = GeofenceResult(40.0, -75.0, null, 90f, 5f, 3f, t)
        val newer = GeofenceResult(40.1, -75.1, 12.0, null, 4f, null, t.plusSeconds(10))
        // The newer fix is inserted first, so getLatestLocation returning it shows it orders by
        // timestamp, not by insertion order.
        dao.insert(listOf(newer, older))
        assertEquals(newer, dao.getLatestLocation())
        assertEquals(newer, dao.observeLatestLocation().first())
        // The bound is the newer fix's own epoch milliseconds (t plus 10 s), and only the older
        // fix comes back.
        assertEquals(listOf(older), dao.getLocationsBefore(newer.timestamp.toInstant().toEpochMilli()))
        dao.delete(listOf(newer))
        assertEquals(listOf(older), dao.getAllLocations())
    }
}
