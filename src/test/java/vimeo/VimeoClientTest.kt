/*
 * Tests the player config call against a backend server started once from its seed for the whole
 * class. The server's Vimeo URL goes into a system property before any test instance builds its
 * service.
 */
package vimeo

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import stubs.server.BackendServer

/** The player config call (VimeoService through VimeoClient), pointed at the backend stand-in by talsatro.vimeoUrl. */
class VimeoClientTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun start() {
            server = BackendServer.fromSeed().start()
            System.setProperty("talsatro.vimeoUrl", server.vimeoUrl)
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val service = VimeoServiceFactory().invoke()

    @Test fun configOfASeededVideoNamesItsHlsStreams() = runBlocking {
        val config = service.getVideoLink("76979871", "8272103f6e") as Map<*, *>
        assertEquals("76979871", (config["video"] as Map<*, *>)["id"])
        val hls = ((config["request"] as Map<*, *>)["files"] as Map<*, *>)["hls"] as Map<*, *>
        assertTrue((hls["cdns"] as Map<*, *>).isNotEmpty())
    }

    @Test fun wrongHashIsRefused() = runBlocking {
        // A call that returns normally yields 200, so the test passes only when an HttpException
        // carries 403.
        val code = try {
            service.getVideoLink("76979871", "0000000000"); 200
        } catch (e: HttpException) {
            e.code()
        }
        assertEquals(403, code)
    }
}
