package com.talsatro.android

import androidx.test.core.app.ApplicationProvider
import app.AppStatus
import app.KoinStateHolder
import app.repo.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import java.io.File

/**
 * The program's start in its host: Robolectric creates the real Application from the manifest,
 * whose onCreate starts Koin, the outside services and the user repository; with nobody logged in
 * the saved session is restored as logged out. Also the README's start command: it leaves
 * target/start.log.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        val backend: BackendServer = BackendServer.fromSeed().start().also {
            System.setProperty("talsatro.baseUrl", it.baseUrl)
            System.setProperty("talsatro.socketUrl", it.socketUrl)
        }
    }

    @After fun tearDown() { stopKoin() }

    @Test fun applicationStartsAndRestoresTheLoggedOutSession() {
        val app = ApplicationProvider.getApplicationContext<TalsaTroApp>()
        val koin = GlobalContext.get()
        val status = runBlocking {
            withTimeout(10_000) { koin.get<KoinStateHolder>().state.first { it != AppStatus.LOADING } }
        }
        assertEquals(AppStatus.LOGGEDOUT, status)
        assertFalse(koin.get<UserRepository>().isLoggedIn)
        File(System.getProperty("app.target") ?: "target", "start.log").writeText(
            "application: ${app.javaClass.name}\nbackend: ${backend.baseUrl}\nsession: $status\n")
    }
}
