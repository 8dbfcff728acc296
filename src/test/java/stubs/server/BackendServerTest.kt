/*
 * Exercises BackendServer over real HTTP. Each test instance builds a server from the seed and
 * starts it, and tearDown stops it. call sends JSON with an optional token header and returns the
 * status and body. token() signs in as driver1 and extracts the token from the JSON body with a
 * regex.
 */
package stubs.server

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** Login, the token check and a delivered stop, against the backend stand-in over HTTP. */
class BackendServerTest {
    private val server = BackendServer.fromSeed().start()
    private val http = OkHttpClient()
    private val jsonType = "application/json".toMediaType()

    @After fun tearDown() = server.stop()

    private fun call(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, String> {
        val req = Request.Builder().url(server.baseUrl + path).method(method, body?.toRequestBody(jsonType))
        token?.let { req.header("Authorization", "Token $it") }
        // The response is closed by use once its code and body have been read.
        return http.newCall(req.build()).execute().use { it.code to it.body!!.string() }
    }

    /**
     * Returns null when the reply has no token field, for example after a refused login.
     */
    private fun token() = Regex("\"token\":\"(\\w+)\"").find(
        call("POST", "token-auth/", body = """{"username":"driver1","password":"pass1"}""").second)?.groupValues?.get(1)

    @Test fun loginIssuesTokenAndCallsWithoutItAre401() {
        // A bad password is answered with 400, not 401.
        assertEquals(400, call("POST", "token-auth/", body = """{"username":"driver1","password":"bad"}""").first)
        val token = token()
        assertNotNull(token)
        assertEquals(401, call("GET", "drivers/21/").first)
        assertEquals(200, call("GET", "drivers/21/", token).first)
    }

    @Test fun stopMarkedDeliveredReadsBackDelivered() {
        val token = token()!!
        val before = call("GET", "route-days/61/", token).second
        // Before delivery, stop 102 of route day 61 has no string value for "delivered"; [^}]*?
        // keeps the match inside that stop's object.
        assertNull(Regex("\"id\":102,\"route_day_id\":61[^}]*?\"delivered\":\"").find(before))
        assertEquals(200, call("POST", "stops/102/mark_delivered/", token, "").first)
        val after = call("GET", "route-days/61/", token).second
        // After delivery, the value is a string starting with "20", the leading digits of a year.
        assertNotNull(Regex("\"id\":102,\"route_day_id\":61[^{}]*?\"delivered\":\"20").find(after))
        assertEquals(403, call("POST", "stops/105/mark_delivered/", token, "").first)
    }
}
