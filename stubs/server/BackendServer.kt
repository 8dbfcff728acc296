// A small in-memory replacement for the app's backend, for runs and tests: the REST API that
// TalsaTroApiService calls (under /api/), the messaging WebSocket (/messaging/?token=) and the Vimeo
// player config call (/video/{id}/config); also the remote config table that the Firebase Remote
// Config stand-in fetches (/api/remote_config/) and a store of Sentry's envelopes (POST
// /api/{project}/envelope/). It is seeded from seed.json beside this file and every
// reply is computed from the request and the stored state. Not the real service.
// Start: mvn -B -o test-compile exec:java -Dexec.mainClass=stubs.server.BackendServer -Dexec.classpathScope=test
//        [-Dstubs.port=8080] [-Dstubs.seed=path/seed.json]; in a test: BackendServer.fromSeed().start().
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

typealias Obj = MutableMap<String, Any?>

class HttpError(val code: Int, message: String) : Exception(message)

private fun Any?.long(): Long? = when (this) { is Number -> toLong(); is String -> toLongOrNull(); else -> null }
private fun Map<String, Any?>.id() = this["id"].long()!!

class BackendServer(private val seed: Map<String, Any?>) : Dispatcher() {
    private val json = Moshi.Builder().build().adapter<Any>(Any::class.java).serializeNulls()
    private val db = mutableMapOf<String, MutableList<Obj>>()
    /** The version policy (app_config of the seed), which a run or test may change. */
    var appConfig: Obj = mutableMapOf()
        private set
    /** The remote config (key -> value as text), which a run or test may change: the app's listener sees it change. */
    val remoteConfig: MutableMap<String, String> = java.util.Collections.synchronizedMap(mutableMapOf())
    /** The envelopes Sentry sent (as text), for a run or test to read. */
    val envelopes: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val tokens = mutableMapOf<String, Long>()
    private val sockets = mutableListOf<Pair<Long, WebSocket>>()
    private var nextId = 10_000L
    val server = MockWebServer()

    init { load() }

    /**
     * Back to the seed: every table and the app config (a test starts from there). Sign-ins stay and ids
     * go on counting, so a call still under way from before finds no one else's row under its id.
     */
    fun reset() = synchronized(this) { db.clear(); failing.clear(); envelopes.clear(); remoteConfig.clear(); load() }

    /**
     * Calls that fail as an unreachable service would (503), by key as handle() forms it (the method, then the path
     * with each id as a star), for a run or test to see the app keep what it could not send.
     */
    val failing: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    private fun load() {
        for ((name, value) in seed) {
            @Suppress("UNCHECKED_CAST")
            when {
                name == "app_config" -> appConfig = resolve(value) as Obj
                name == "remote_config" -> remoteConfig.apply { (value as Map<String, Any?>).forEach { (k, v) -> put(k, v.toString()) } }
                value is List<*> -> db[name] = value.map { resolve(it) as Obj }.toMutableList()
            }
        }
    }

    /** Starts on 127.0.0.1 only; port 0 takes a free port. */
    fun start(port: Int = 0): BackendServer {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun stop() = server.shutdown()

    /** The app's base URL (AppConfig.baseUrl). */
    val baseUrl: String get() = server.url("/api/").toString()
    /** The messaging socket URL without the token. */
    val socketUrl: String get() = server.url("/messaging/").toString().replaceFirst("http", "ws")
    /** The Vimeo player base URL (VimeoClient). */
    val vimeoUrl: String get() = server.url("/video/").toString()
    /** Where the Firebase Remote Config stand-in fetches (talsatro.remoteConfigUrl). */
    val remoteConfigUrl: String get() = server.url("/api/remote_config/").toString()
    /** A Sentry DSN of project 1 on this server (talsatro.sentryDsn). */
    val sentryDsn: String get() = "http://public@${server.hostName}:${server.port}/1"

    /** A copy of what a table holds now, for a run or test to read back. */
    fun rows(name: String): List<Map<String, Any?>> = synchronized(this) { table(name).map { it.toMap() } }

    // ---- plumbing ----

    /** Numbers without a fraction become Long; "today" and "now" in the seed become the date/time at start. */
    private fun resolve(v: Any?, seed: Boolean = true): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(mutableMapOf<String, Any?>()) { (k, x) -> k as String to resolve(x, seed) }
        is List<*> -> v.map { resolve(it, seed) }.toMutableList()
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        "today" -> if (seed) LocalDate.now().toString() else v
        "now" -> if (seed) now() else v
        else -> v
    }

    private fun now() = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS))
    private fun time(v: Any?): OffsetDateTime? = (v as? String)?.let {
        runCatching { OffsetDateTime.parse(it) }.getOrNull()
            ?: runCatching { LocalDate.parse(it).atStartOfDay().atOffset(ZoneOffset.UTC) }.getOrNull()
    }
    private fun table(name: String) = db.getOrPut(name) { mutableListOf() }
    private fun find(name: String, id: Long?) = table(name).firstOrNull { it.id() == id }
    private fun must(name: String, id: Long) = find(name, id) ?: throw HttpError(404, "Not found.")
    private fun insert(name: String, o: Obj): Obj {
        nextId = maxOf(nextId, (table(name).maxOfOrNull { it.id() } ?: 0) + 1)
        o["id"] = nextId++
        table(name).add(o)
        return o
    }
    private fun copy(o: Map<String, Any?>): Obj = o.toMutableMap()
    private fun bad(msg: String): Nothing = throw HttpError(400, msg)
    private fun reply(body: Any?, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(json.toJson(body))

    /** A page of results: "cursor" is an offset, "page" a page number from 1; next/previous carry the same key. */
    private fun page(r: RecordedRequest, items: List<Any?>, size: Int = 50): Obj {
        val url = r.requestUrl!!
        val byPage = url.queryParameter("page") != null
        val n = url.queryParameter("page_size")?.toIntOrNull() ?: size
        val at = url.queryParameter(if (byPage) "page" else "cursor")?.toIntOrNull()
        val from = (if (byPage) ((at ?: 1) - 1) * n else at ?: 0).coerceIn(0, items.size)
        val to = minOf(items.size, from + n)
        fun link(offset: Int) = url.newBuilder()
            .setQueryParameter(if (byPage) "page" else "cursor", (if (byPage) offset / n + 1 else offset).toString()).build().toString()
        return mutableMapOf("count" to items.size, "results" to items.subList(from, to),
            "next" to (if (to < items.size) link(to) else null), "previous" to (if (from > 0) link(maxOf(0, from - n)) else null))
    }

    private class Caller(val user: Obj, val driver: Obj?) {
        val customer get() = driver?.get("customer").long()
        val isManager get() = driver?.get("is_manager") == true
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            handle(request)
        } catch (e: HttpError) {
            reply(mapOf("detail" to e.message), e.code)
        } catch (e: Exception) {
            reply(mapOf("detail" to "Bad request: $e"), 400)
        }
    }

    private fun parseBody(r: RecordedRequest): Any? {
        val text = r.body.readUtf8()
        if (text.isBlank()) return null
        if (r.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            return text.split("&").associateTo(mutableMapOf<String, Any?>()) {
                val (k, v) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8").let { s -> s.toLongOrNull() ?: s }
            }
        }
        return resolve(json.fromJson(text), seed = false)
    }

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val seg = url.pathSegments.filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "api") it.drop(1) else it }
        val key = r.method + " " + seg.joinToString("/") { if (it.toLongOrNull() != null) "*" else it }
        val id = seg.getOrNull(1)?.toLongOrNull() ?: 0L
        val q = { name: String -> url.queryParameter(name) }
        if (key in failing) throw HttpError(503, "Service unavailable.")
        // Calls made before login.
        when (key) {
            "GET app_config" -> return reply(versionPolicy(r))
            "POST token-auth" -> return reply(login(versionPolicy(r), parseBody(r) as Map<*, *>))
            "POST token-auth/create_from_gln" -> return reply(loginGln(parseBody(r) as Map<*, *>))
            "GET video/*/config" -> return reply(vimeoConfig(seg[1], q("h")))
            "GET messaging" -> return openSocket(q("token"))
            "GET remote_config" -> return reply(synchronized(remoteConfig) { remoteConfig.toMap() })
            "POST */envelope" -> return reply(storeEnvelope(r))
        }
        val auth = r.getHeader("Authorization") ?: throw HttpError(401, "Authentication credentials were not provided.")
        val me = caller(auth.removePrefix("Token ").trim()) ?: throw HttpError(401, "Invalid token.")
        if (key == "GET files/*") return fileReply(must("files", id))
        val raw = parseBody(r)
        @Suppress("UNCHECKED_CAST")
        val body = raw as? Map<String, Any?> ?: emptyMap()
        val out: Any? = when (key) {
            "POST device/gcm" -> registerDevice(me, body)
            "GET drivers/*" -> driverView(visibleDriver(me, id))
            "GET drivers" -> page(r, table("drivers").filter { it["customer"].long() == me.customer }
                .filter { d -> q("user_id")?.let { d["user"].long() == it.toLong() } ?: true }.map { driverView(it) })
            "GET drivers/*/clock_in" -> openEntry(visibleDriver(me, id), "SH")
            "GET drivers/*/clock_out" -> closeEntry(visibleDriver(me, id), "SH")
            "GET drivers/*/start_drive_time" -> openEntry(visibleDriver(me, id), "DR")
            "GET drivers/*/stop_drive_time" -> closeEntry(visibleDriver(me, id), "DR")
            "GET driver-timecard" -> mapOf("results" to timecards(me, q("driver_time_off_request"), q("start_0"), q("start_1")))
            "POST driver-timecard" -> addEntry(me, body)
            "POST driver-location" -> recordLocations(me, (raw as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: bad("A list of locations is required."))
            "GET customers" -> table("customers").filter { it.id() == me.customer }.map { customerView(it) }
                .let { mapOf("count" to it.size, "results" to it) }
            "GET customers/*" -> customerView(must("customers", id).also { if (it.id() != me.customer) throw HttpError(403, "Not your customer.") })
            "GET customer-terminals" -> page(r, table("terminals").filter { it["customer"].long() == me.customer })
            "GET vehicles" -> page(r, table("vehicles").filter { it["customer"].long() == me.customer }
                .filter { q("active") != "true" || it["active"] == true })
            "GET route-days" -> page(r, routeDays(me, q("day"), q("current")).map { currentRouteView(it) })
            "GET route-days/*" -> routeDayView(visibleDay(me, id))
            "PATCH route-days/*" -> patchRouteDay(visibleDay(me, id), body)
            "POST route-days/*/optimize" -> optimize(visibleDay(me, id))
            "GET routes" -> table("routes").filter { it["customer"].long() == me.customer }
                .map { mapOf("id" to it["id"], "name" to it["name"], "terminal" to find("terminals", it["terminal"].long())) }
                .let { mapOf("count" to it.size, "results" to it) }
            "POST routes/*/assign_driver" -> assignDriver(me, id, body["driver"].long() ?: bad("driver is required"), q("override_route_driver"))
            "POST routes/*/clear_driver" -> clearDriver(me, id)
            "POST routes/*/merge_stops" -> mergeStops(me, id, body)
            "POST stops" -> addStop(me, body)
            "PATCH stops/*" -> stopView(visibleStop(me, id).apply { putAll(body - "id") })
            "DELETE stops/*" -> { table("stops").remove(visibleStop(me, id)); null }
            "GET stops/*/mark_next" -> markNext(visibleStop(me, id))
            "POST stops/*/mark_delivered" -> markStop(visibleStop(me, id), delivered = true)
            "POST stops/*/mark_attempted" -> markStop(visibleStop(me, id), delivered = false)
            "POST stops/*/mark_status" -> stopView(visibleStop(me, id).apply { this["carrier_status"] = status(body, this["carrier_status"]) })
            "GET stop-service-times" -> mapOf("results" to stopsOf(q("route_day").long()).mapNotNull { s -> table("stop_service_times").firstOrNull { it["stop"].long() == s.id() } })
            "GET stop-packages" -> page(r, stopsOf(visibleDay(me, q("route_day").long() ?: bad("route_day is required")).id())
                .flatMap { packagesOf(it) })
            "POST stop-packages" -> addPackage(me, body)
            "POST stop-packages/*/mark_status" -> must("stop_packages", id).also { visibleStop(me, it["stop_id"].long()!!) }
                .apply { this["driver_status"] = status(body, this["driver_status"]) }
            "POST stop-package-photos", "POST stop-package-signatures" -> proof(me, seg[0], storeFile(body[fileKey(seg[0])]), body, body["stop_package"])
            "POST stop-package-photos/bulk_create", "POST stop-package-signatures/bulk_create" -> storeFile(body[fileKey(seg[0])]).let { f ->
                (body["stop_packages"] as? List<*> ?: bad("stop_packages is required")).map { proof(me, seg[0], f, body, it) } }
            "GET messages" -> page(r, messages(me, q("to_user"), q("unread")))
            "POST messages" -> sendMessage(me, body)
            "PATCH messages/*" -> messageView(must("messages", id).apply {
                if (this["to_user"].long() != me.user.id()) throw HttpError(403, "Only the recipient marks a message read.")
                this["read"] = body["read"] ?: now()
            })
            "GET driver-time-off-requests" -> mapOf("results" to table("time_off_requests")
                .filter { me.isManager && driverCustomer(it) == me.customer || it["driver"].long() == me.driver?.id() }.map { timeOffView(it) })
            "POST driver-time-off-requests" -> requestTimeOff(me, body)
            "POST driver-time-off-requests/*/cancel" -> cancelTimeOff(me, must("time_off_requests", id))
            "GET customer-announcements" -> page(r, announcements(me))
            "GET customer-announcement-sessions" -> page(r, announcements(me).map { session(me, it["id"].long()!!) })
            "POST customer-announcement-sessions/*/mark_seen" -> must("announcement_sessions", id)
                .apply { if (this["driver"].long() != me.driver?.id()) throw HttpError(403, "Not your announcement."); this["seen"] = this["seen"] ?: now() }
            "GET customer-video-muxes/*" -> must("video_muxes", id)
            "GET driver-documents" -> mapOf("results" to table("documents").filter { it["driver"].long() == (q("driver").long() ?: me.driver?.id()) }
                .filter { me.isManager || it["driver"].long() == me.driver?.id() })
            "GET driver-app-preferences" -> visibleDriver(me, q("driver").long() ?: me.driver?.id() ?: bad("driver is required"))
                .let { d -> mapOf("results" to table("preferences").filter { it["driver"].long() == d.id() }) }
            "POST driver-app-preferences/update_or_create" -> updatePreference(me, body)
            "GET customer-training-module" -> page(r, table("customer_training_modules")
                .filter { it["customer"].long() == me.customer && (it["date"] == null || q("date") == null || it["date"] == q("date")) })
            "GET training-module/*" -> trainingModuleView(me, must("training_modules", id))
            "GET training-module/*/media_urls" -> mapOf("video_url" to (must("training_modules", id)["training_media"] as? Map<*, *>)?.get("video_url"))
            "GET training-sessions" -> page(r, trainingSessions(me, q("driver").long(), q("app_take_today"), q("complete")), 10)
            "POST training-sessions" -> completeSession(me, null, body)
            "PUT training-sessions/*" -> completeSession(me, must("training_sessions", id), body)
            "GET user-notification" -> page(r, table("notifications").filter { it["user"].long() == me.user.id() }
                .filter { q("unread") != "true" || it["seen"] == null }.sortedByDescending { it["dt"] as String })
            "GET user-notification/*/mark_read" -> must("notifications", id).apply { this["seen"] = this["seen"] ?: now() }
            "GET map-annotations" -> page(r, table("map_annotations").filter { it["customer"].long() == me.customer })
            "POST map-annotations" -> insert("map_annotations", copy(body).apply { put("customer", me.customer); put("created", now()); put("modified", now()); put("created_by", userView(me.user)) })
            "PATCH map-annotations/*" -> must("map_annotations", id).apply { putAll(body - "id"); put("modified", now()); put("updated_by", userView(me.user)) }
            "DELETE map-annotations/*" -> { table("map_annotations").remove(must("map_annotations", id)); null }
            "GET customer-dvir" -> page(r, table("customer_dvirs").filter { it["customer"].long() == me.customer })
            "GET driver-dvir" -> page(r, table("driver_dvirs").filter { d -> q("driver")?.let { d["driver"].long() == it.toLong() } ?: true }
                .filter { (it["dt"] as? String)?.startsWith(q("date") ?: "") == true })
            "POST driver-dvir" -> submitDvir(me, body)
            "GET navigation-steps" -> page(r, table("navigation_steps").filter { it["route_day"].long() == q("route_day").long() })
            "GET route-schedule" -> page(r, table("route_schedule").filter { inRange(it["date"], q("date_0"), q("date_1")) })
            "GET scheduled-shifts" -> page(r, table("scheduled_shifts").filter { it["driver"].long() == q("driver").long() && inRange(it["start"], q("start_after"), q("start_before")) })
            "GET address-feature-set" -> page(r, table("address_feature_sets"))
            "GET route-day-decimal-stats" -> page(r, routeDays(me, q("route_day__day"), null).flatMap { dayStats(it) })
            "GET worked-shifts" -> mapOf("results" to workedShifts(me, q("driver").long(), q("open"), q("discarded"), q("start_after"), q("page_size")?.toInt()))
            "POST worked-shifts/start_shift" -> startShift(me, body)
            "POST worked-shifts/*/end_shift" -> endShift(me, must("worked_shifts", id), body)
            "POST worked-shifts/*/driver_update" -> ownShift(me, must("worked_shifts", id)).apply { this["start"] = checkTime(body["start"]) }
            "GET worked-shift-breaks" -> mapOf("results" to table("worked_shift_breaks").filter { b ->
                find("worked_shifts", b["worked_shift"].long())?.get("driver").long() == q("driver").long() && inRange(b["start"], q("start_after"), q("start_before")) })
            "POST worked-shift-breaks" -> saveBreak(me, mutableMapOf(), body).let { insert("worked_shift_breaks", it) }
            "POST worked-shift-breaks/*/driver_update" -> saveBreak(me, must("worked_shift_breaks", id), body)
            "DELETE worked-shift-breaks/*" -> { must("worked_shift_breaks", id).also { ownShift(me, must("worked_shifts", it["worked_shift"].long()!!)); table("worked_shift_breaks").remove(it) }; null }
            else -> throw HttpError(404, "No endpoint $key")
        }
        return if (out == null) MockResponse().setResponseCode(204) else reply(out)
    }

    // ---- auth ----

    private fun issueToken(user: Obj): Obj {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id()
        user["last_login"] = now()
        val driver = table("drivers").firstOrNull { it["user"].long() == user.id() }
        return mutableMapOf("user_id" to user.id(), "driver_id" to driver?.id(), "token" to token)
    }

    /**
     * The version check: the app's build number comes from its User-Agent ("...; build: N; ...").
     * Builds below minimum_build may not log in; builds below latest_build are told to update.
     */
    private fun versionPolicy(r: RecordedRequest): Obj {
        val build = Regex("build: (\\d+)").find(r.getHeader("User-Agent") ?: "")?.groupValues?.get(1)?.toLong()
        val blocked = appConfig["login_allowed"] == false || build != null && build < (appConfig["minimum_build"].long() ?: 0)
        val message = when {
            blocked -> appConfig["blocked_message"] ?: appConfig["login_message"]
            build != null && build < (appConfig["latest_build"].long() ?: 0) -> appConfig["update_message"]
            else -> appConfig["login_message"]
        }
        return mutableMapOf("login_allowed" to !blocked, "login_message" to message)
    }

    private fun login(policy: Map<String, Any?>, body: Map<*, *>): Obj {
        // A refused build: 426 Upgrade Required, which the app reads as an HTTP error (LoginViewModel: login_failed_403).
        if (policy["login_allowed"] == false) throw HttpError(426, policy["login_message"] as? String ?: "Login is not allowed.")
        val user = table("users").firstOrNull { it["username"] == body["username"] && it["password"] == body["password"] }
            ?: bad("Unable to log in with provided credentials.")
        return issueToken(user)
    }

    private fun loginGln(body: Map<*, *>): Obj =
        issueToken(table("users").firstOrNull { it["gln_token"] != null && it["gln_token"] == body["token"] } ?: bad("Unknown GLN token."))

    /** Keeps a Sentry envelope (gzip as Sentry sends it, or plain); the reply names its event. */
    private fun storeEnvelope(r: RecordedRequest): Obj {
        // Gzip bodies are unpacked and plain ones kept as they are. Any project id in the path is
        // accepted, with or without a sentry_key. Sentry's own envelope endpoint, by contrast,
        // rejects an envelope whose DSN key or project it does not know.
        val body = if (r.getHeader("Content-Encoding") == "gzip") okio.GzipSource(r.body).use { Buffer().apply { writeAll(it) } } else r.body
        val text = body.readUtf8().also { envelopes.add(it) }
        @Suppress("UNCHECKED_CAST")
        val header = json.fromJson(text.substringBefore('\n')) as Map<String, Any?>
        return mutableMapOf("id" to header["event_id"])
    }

    private fun caller(token: String): Caller? {
        val user = find("users", tokens[token] ?: return null) ?: return null
        return Caller(user, table("drivers").firstOrNull { it["user"].long() == user.id() })
    }

    private fun registerDevice(me: Caller, body: Map<String, Any?>): Obj {
        val regId = body["registration_id"] ?: bad("registration_id is required")
        val device = table("devices").firstOrNull { it["registration_id"] == regId } ?: insert("devices", mutableMapOf())
        return device.apply { putAll(body); put("user", me.user.id()) }
    }

    // ---- drivers, customers, time cards ----

    private fun userView(u: Map<String, Any?>) = mutableMapOf("id" to u["id"], "username" to u["username"],
        "first_name" to u["first_name"], "last_name" to u["last_name"], "email" to u["email"], "last_login" to u["last_login"])

    private fun driverCustomer(o: Map<String, Any?>) = find("drivers", o["driver"].long())?.get("customer").long()

    private fun visibleDriver(me: Caller, id: Long): Obj = must("drivers", id).also {
        if (it.id() != me.driver?.id() && !(me.isManager && it["customer"].long() == me.customer)) throw HttpError(403, "Not allowed for this driver.")
    }

    private fun hours(entries: List<Map<String, Any?>>, type: String) = entries.filter { it["entry_type"] == type }.sumOf { elapsed(it) }
    private fun elapsed(e: Map<String, Any?>): Double {
        val start = time(e["start"]) ?: return 0.0
        val end = time(e["end"]) ?: OffsetDateTime.now()
        return Duration.between(start, end).seconds / 3600.0
    }

    private fun driverView(d: Obj): Obj {
        val id = d.id()
        val day = todayDays().firstOrNull { it["driver"].long() == id }
        val cards = table("timecards").filter { it["driver"].long() == id }
        val today = cards.filter { time(it["start"])?.toLocalDate() == LocalDate.now() }
        val open = cards.filter { it["end"] == null }
        return copy(d).apply {
            this["user"] = userView(must("users", d["user"].long()!!))
            this["route"] = day?.get("route") ?: d["route"]
            this["current_route_day"] = day?.let { mapOf("id" to it["id"]) }
            this["is_clocked_in"] = open.any { it["entry_type"] == "SH" }
            this["has_started_drivetime"] = open.any { it["entry_type"] == "DR" }
            this["shift_time_today"] = hours(today, "SH")
            this["drive_time_today"] = hours(today, "DR")
            this["stop_count_today"] = (day?.let { stopsOf(it.id()) } ?: emptyList()).count { it["delivered"] != null || it["delivery_attempted"] != null }.toDouble()
        }
    }

    private fun customerView(c: Obj) = copy(c).apply {
        this["primary_user"] = find("users", c["primary_user"].long())?.let { userView(it) }
    }

    private fun openEntry(d: Obj, type: String): Obj {
        val open = table("timecards").filter { it["driver"].long() == d.id() && it["end"] == null }
        if (open.any { it["entry_type"] == type }) return mutableMapOf("status" to "already started")
        // A driver on a worked shift (customers with the worked-shifts service) is clocked in too.
        val onShift = table("worked_shifts").any { it["driver"].long() == d.id() && it["end"] == null && it["discarded"] != true }
        if (type == "DR" && open.none { it["entry_type"] == "SH" } && !onShift) bad("Driver is not clocked in.")
        insert("timecards", mutableMapOf("driver" to d.id(), "entry_type" to type, "start" to now(), "end" to null, "timecard_submission" to null))
        return mutableMapOf("status" to if (type == "SH") "clocked in" else "drive time started")
    }

    private fun closeEntry(d: Obj, type: String): Obj {
        // Clocking out also ends drive time and breaks still open.
        val open = table("timecards").filter { it["driver"].long() == d.id() && it["end"] == null && (type == "SH" || it["entry_type"] == type) }
        if (open.none { it["entry_type"] == type }) bad(if (type == "SH") "Driver is not clocked in." else "Drive time was not started.")
        open.forEach { it["end"] = now() }
        return mutableMapOf("status" to if (type == "SH") "clocked out" else "drive time stopped")
    }

    private fun timecardView(e: Map<String, Any?>) = copy(e).apply { this["elapsed"] = elapsed(e) }

    private fun timecards(me: Caller, request: String?, from: String?, to: String?) = table("timecards").filter {
        if (request != null) it["driver_time_off_request"].long() == request.toLong()
        else it["driver"].long() == me.driver?.id() && inRange(it["start"], from, to)
    }.map { timecardView(it) }

    private fun addEntry(me: Caller, body: Map<String, Any?>): Obj {
        val d = visibleDriver(me, body["driver"].long() ?: bad("driver is required"))
        val start = checkTime(body["start"]); val end = checkTime(body["end"])
        if (!time(end)!!.isAfter(time(start))) bad("end must be after start")
        val type = body["entry_type"] ?: "BR"
        // An entry posted again (same driver, type and start to the millisecond, as the app reads times) takes the new
        // end: a break ended early.
        val ms = { t: Any? -> time(t)?.toInstant()?.toEpochMilli() }
        table("timecards").firstOrNull { it["driver"].long() == d.id() && it["entry_type"] == type && ms(it["start"]) == ms(start) }
            ?.let { it["end"] = end; return mutableMapOf("status" to "updated") }
        insert("timecards", mutableMapOf("driver" to d.id(), "entry_type" to type, "start" to start, "end" to end, "timecard_submission" to null))
        return mutableMapOf("status" to "created")
    }

    private fun checkTime(v: Any?): String = (v as? String)?.takeIf { time(it) != null } ?: bad("A date-time is required.")

    private fun inRange(v: Any?, from: String?, to: String?): Boolean {
        val t = time(v) ?: return false
        val a = time(from); val b = time(to)?.let { if (to!!.length == 10) it.plusDays(1) else it }
        return (a == null || !t.isBefore(a)) && (b == null || t.isBefore(b))
    }

    private fun recordLocations(me: Caller, points: List<Map<String, Any?>>): Obj {
        for (p in points.sortedBy { it["dt"] as? String }) {
            val d = find("drivers", p["driverId"].long()) ?: me.driver ?: continue
            d["last_location"] = mapOf("id" to nextId++, "dt" to p["dt"], "driver" to d.id(), "route_day" to p["route_day"], "speed" to p["speed"],
                "lat" to p["lat"], "lon" to p["lon"], "stopped" to p["stopped"], "horizontal_accuracy" to p["horizontal_accuracy"])
        }
        return mutableMapOf("count" to points.size)
    }

    // ---- route days and stops ----

    private fun todayDays() = table("route_days").filter { it["day"] == LocalDate.now().toString() }

    private fun routeDays(me: Caller, day: String?, current: String?) = table("route_days").filter { rd ->
        find("routes", rd["route"].long())?.get("customer").long() == me.customer &&
            (me.isManager || rd["driver"].long() == me.driver?.id()) &&
            (day == null || rd["day"] == day) && (current != "true" || rd["current"] == true)
    }

    private fun visibleDay(me: Caller, id: Long): Obj = must("route_days", id).also { rd ->
        val mine = rd["driver"].long() == me.driver?.id()
        if (!mine && !(me.isManager && find("routes", rd["route"].long())?.get("customer").long() == me.customer)) throw HttpError(403, "Not your route.")
    }

    private fun visibleStop(me: Caller, id: Long): Obj = must("stops", id).also { visibleDay(me, it["route_day_id"].long()!!) }

    private fun stopsOf(dayId: Long?) = table("stops").filter { it["route_day_id"].long() == dayId }.sortedBy { it["nav_seq"].long() ?: 0 }
    private fun packagesOf(stop: Map<String, Any?>) = table("stop_packages").filter { it["stop_id"].long() == stop.id() }
        .map { copy(it).apply { this["alriLioId"] = stop["route_day_id"] } }
    private fun done(s: Map<String, Any?>) = s["delivered"] != null || s["delivery_attempted"] != null

    /**
     * A route day's counts as it stands, as route-day-decimal-stats rows (stat_type codes of the app's
     * AlriLioDecimalStatType): totals under source 1 (driver), done counts under source 3 (combined).
     */
    private fun dayStats(day: Map<String, Any?>): List<Obj> {
        val stops = stopsOf(day.id())
        val (pickups, drops) = stops.partition { it["stop_type"] == "pick-up" }
        val packages = drops.flatMap { s -> packagesOf(s).map { it to (s["delivered"] != null) } }
        fun row(type: Int, source: Int, n: Int): Obj = mutableMapOf("id" to day.id() * 10_000 + type * 10 + source,
            "route_day" to day.id(), "source" to source, "stat_type" to type, "value" to n)
        return listOf(row(100, 1, stops.size), row(103, 3, stops.count(::done)),
            row(106, 1, drops.size), row(107, 3, drops.count { it["delivered"] != null }),
            row(110, 1, pickups.size), row(113, 3, pickups.count(::done)),
            row(200, 1, packages.size), row(221, 3, packages.count { it.second }))
    }

    private fun stopView(s: Obj) = copy(s).apply {
        val pk = packagesOf(s)
        this["tracking_numbers"] = pk.map { it["tracking_number"] }
        this["total_pkgs"] = pk.size
        this["stopWindow"] = table("stop_service_times").firstOrNull { it["stop"].long() == s.id() }
        this["location"] = s["location"] ?: mapOf("type" to "Point", "coordinates" to listOf(s["lon"], s["lat"]))
    }

    private fun dayStatus(rd: Map<String, Any?>): String {
        val stops = stopsOf(rd.id())
        return when {
            rd["status"] == "HOLD" || rd["status"] == "MOVED" -> rd["status"] as String
            stops.isNotEmpty() && stops.all { done(it) } -> "COMPLETE"
            stops.any { done(it) } -> "STARTED"
            else -> rd["status"] as? String ?: "PENDING"
        }
    }

    private fun routeView(id: Long?) = find("routes", id)?.let {
        mutableMapOf("id" to it["id"], "name" to it["name"], "terminal" to find("terminals", it["terminal"].long()))
    }

    private fun routeDayView(rd: Obj): Obj = mutableMapOf<String, Any?>(
        "miles_traveled" to 0, "miles_total" to 0, "drive_time" to 0, "optimize_seq" to false, "estimate_only" to false,
        "is_carrier_sync_preview" to false, "current" to false
    ).apply {
        putAll(rd)
        val id = rd.id()
        this["url"] = baseUrl + "route-days/$id/"
        this["optimize"] = baseUrl + "route-days/$id/optimize/"
        this["status"] = dayStatus(rd)
        this["route"] = routeView(rd["route"].long())
        this["driver"] = find("drivers", rd["driver"].long())?.let { driverView(it) }
        this["updatedAt"] = now()
        this["stops"] = stopsOf(id).map { stopView(it) }
    }

    private fun currentRouteView(rd: Obj) = copy(rd).apply {
        val id = rd.id()
        this["url"] = baseUrl + "route-days/$id/"
        this["status"] = dayStatus(rd)
        this["routeName"] = find("routes", rd["route"].long())?.get("name")
        this["driver_data"] = find("drivers", rd["driver"].long())?.let { driverView(it) }
    }

    private fun resequence(ordered: List<Obj>) = ordered.forEachIndexed { i, s -> s["nav_seq"] = i + 1 }

    @Suppress("UNCHECKED_CAST")
    private fun patchRouteDay(rd: Obj, body: Map<String, Any?>): Obj {
        (body["stops"] as? List<Map<String, Any?>>)?.forEach { o ->
            val s = find("stops", o["id"].long())?.takeIf { it["route_day_id"].long() == rd.id() } ?: bad("Stop ${o["id"]} is not on this route day.")
            s["nav_seq"] = o["nav_seq"]; s["nav_seq_manual"] = o["nav_seq_manual"] ?: true
        }
        if ("priority_zones" in body) rd["priority_zones"] = body["priority_zones"]
        return routeDayView(rd)
    }

    /** Orders the open stops by nearest neighbour from the last completed stop (or the terminal). */
    @Suppress("UNCHECKED_CAST")
    private fun optimize(rd: Obj): Obj {
        val stops = stopsOf(rd.id())
        val (closed, open) = stops.partition { done(it) }
        val terminal = find("terminals", find("routes", rd["route"].long())?.get("terminal").long())
        var at: Pair<Double, Double> = closed.lastOrNull()?.let { (it["lat"] as Number).toDouble() to (it["lon"] as Number).toDouble() }
            ?: (terminal?.get("location") as? Map<String, Any?>)?.let { (it["coordinates"] as List<Number>).let { c -> c[1].toDouble() to c[0].toDouble() } }
            ?: (0.0 to 0.0)
        val left = open.toMutableList(); val route = closed.toMutableList()
        while (left.isNotEmpty()) {
            val next = left.minBy { Math.hypot((it["lat"] as Number).toDouble() - at.first, (it["lon"] as Number).toDouble() - at.second) }
            left.remove(next); route.add(next); at = (next["lat"] as Number).toDouble() to (next["lon"] as Number).toDouble()
            next["nav_seq_manual"] = false
        }
        resequence(route)
        rd["optimize_seq"] = true
        return mutableMapOf("status" to "success", "message" to "Optimized ${open.size} stops.")
    }

    private fun markNext(s: Obj): Obj? {
        if (done(s)) bad("The stop is already completed.")
        val stops = stopsOf(s["route_day_id"].long())
        val (closed, open) = stops.partition { done(it) }
        resequence(closed + s + (open - s))
        return null
    }

    private fun markStop(s: Obj, delivered: Boolean): Obj {
        val at = now()
        s["delivered"] = if (delivered) at else null
        s["delivery_attempted"] = if (delivered) null else at
        s["combined_status"] = mapOf("timestamp" to at, "delivered" to delivered, "source_conflict" to false)
        return stopView(s)
    }

    private fun status(body: Map<String, Any?>, old: Any?): Any? = mapOf("timestamp" to (body["timestamp"] ?: now()),
        "delivered" to false, "location" to body["location"], "carrier_code" to (body["exception_code"] ?: bad("exception_code is required")),
        "source_conflict" to (old != null))

    private fun addStop(me: Caller, body: Map<String, Any?>): Obj {
        val rd = visibleDay(me, body["route_day_id"].long() ?: body["route_day"].long() ?: bad("route_day_id is required"))
        val s = insert("stops", copy(body - "id").apply {
            this["route_day_id"] = rd.id(); putIfAbsent("stop_type", "delivery")
            this["nav_seq"] = body["nav_seq"] ?: ((stopsOf(rd.id()).maxOfOrNull { it["nav_seq"].long() ?: 0 } ?: 0) + 1)
        })
        return stopView(s)
    }

    private fun addPackage(me: Caller, body: Map<String, Any?>): Obj {
        val stop = visibleStop(me, body["stop"].long() ?: bad("stop is required"))
        val number = body["tracking_number"] as? String ?: bad("tracking_number is required")
        if (packagesOf(stop).any { it["tracking_number"] == number }) bad("The package is already on this stop.")
        insert("stop_packages", mutableMapOf("stop_id" to stop.id(), "tracking_number" to number, "prem_svc" to null, "driver_status" to null))
        return packagesOf(stop).last()
    }

    private fun fileKey(kind: String) = if (kind == "stop-package-photos") "stop_package_photo_file" else "stop_package_signature_file"

    /** Keeps an uploaded base64 image (served back at files/{id}/) and answers with its file record. */
    private fun storeFile(data: Any?): Obj {
        // Line breaks are skipped, as the real service's base64 decoding does (the app's Base64.DEFAULT wraps lines).
        val b64 = (((data as? Map<*, *>)?.get("image") ?: data) as? String ?: bad("image is required")).substringAfter("base64,").filterNot { it.isWhitespace() }
        Base64.getDecoder().decode(b64)
        val f = insert("files", mutableMapOf("data" to b64))
        return mutableMapOf("id" to f.id(), "image" to baseUrl + "files/${f.id()}/", "thumbnail" to baseUrl + "files/${f.id()}/")
    }

    private fun fileReply(f: Obj): MockResponse {
        val bytes = Base64.getDecoder().decode(f["data"] as String)
        val type = if (bytes.size > 3 && bytes[1] == 'P'.code.toByte()) "image/png" else "image/jpeg"
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private fun proof(me: Caller, kind: String, file: Obj, body: Map<String, Any?>, pkg: Any?): Obj {
        val p = must("stop_packages", pkg.long() ?: bad("stop_package is required")).also { visibleStop(me, it["stop_id"].long()!!) }
        return insert(kind, mutableMapOf("stop_package" to p.id(), fileKey(kind) to file, "name" to body["name"]))
    }

    private fun assignDriver(me: Caller, routeId: Long, driverId: Long, override: String?): Obj {
        val route = must("routes", routeId)
        val customer = must("customers", route["customer"].long()!!)
        if (route["customer"].long() != me.customer) throw HttpError(403, "Not your route.")
        if (!me.isManager && (customer["route_assignment_mode"] == "manager_only" || driverId != me.driver?.id()))
            throw HttpError(403, "Only a manager can assign this route.")
        val driver = visibleDriver(me, driverId)
        val rd = todayDays().firstOrNull { it["route"].long() == routeId }
            ?: insert("route_days", mutableMapOf("day" to LocalDate.now().toString(), "route" to routeId, "current" to true, "status" to "PENDING"))
        val held = rd["driver"].long()
        // Taking a route from another driver needs a manager or the customer's driver_override mode.
        if (held != null && held != driverId && (override != "true" || !me.isManager && customer["route_assignment_mode"] != "driver_override"))
            throw HttpError(428, "Route already assigned.")
        todayDays().filter { it["driver"].long() == driverId }.forEach { it["driver"] = null }
        rd["driver"] = driverId
        return mutableMapOf("status" to "success", "message" to "${route["name"]} assigned to driver ${driver.id()}.")
    }

    private fun clearDriver(me: Caller, routeId: Long): Obj {
        must("routes", routeId)
        todayDays().filter { it["route"].long() == routeId }.forEach { visibleDay(me, it.id()); it["driver"] = null }
        return mutableMapOf("status" to "success", "message" to "Route cleared.")
    }

    private fun mergeStops(me: Caller, routeId: Long, body: Map<String, Any?>): Obj? {
        val rd = todayDays().firstOrNull { it["route"].long() == routeId } ?: throw HttpError(404, "No route day today for this route.")
        var seq = stopsOf(rd.id()).maxOfOrNull { it["nav_seq"].long() ?: 0 } ?: 0
        for (id in body["stops"] as? List<*> ?: bad("stops is required")) {
            visibleStop(me, id.long() ?: bad("bad stop id")).apply { this["route_day_id"] = rd.id(); this["nav_seq"] = ++seq }
        }
        return null
    }

    // ---- messages and the socket ----

    private fun messageView(m: Map<String, Any?>) = copy(m).apply {
        this["from_user"] = find("users", m["from_user"].long())?.let { userView(it) }
        this["to_user"] = find("users", m["to_user"].long())?.let { userView(it) }
    }

    private fun messages(me: Caller, toUser: String?, unread: String?) = table("messages").filter {
        val uid = me.user.id()
        (it["from_user"].long() == uid || it["to_user"].long() == uid) &&
            (toUser == null || it["to_user"].long() == toUser.toLong()) && (unread != "true" || it["read"] == null && it["to_user"].long() == uid)
    }.sortedByDescending { time(it["dt"]) }.map { messageView(it) }

    private fun sendMessage(me: Caller, body: Map<String, Any?>): Obj {
        val to = must("users", body["to_user"].long() ?: bad("to_user is required"))
        val text = (body["body"] as? String)?.takeIf { it.isNotBlank() } ?: bad("body is required")
        val m = messageView(insert("messages", mutableMapOf("dt" to now(), "from_user" to me.user.id(), "to_user" to to.id(),
            "body" to text, "priority" to (body["priority"] ?: "normal"), "read" to null)))
        val frame = json.toJson(m)
        sockets.filter { it.first == to.id() || it.first == me.user.id() }.forEach { it.second.send(frame) }
        return m
    }

    private fun openSocket(token: String?): MockResponse {
        val userId = token?.let { tokens[it] } ?: throw HttpError(401, "Invalid token.")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { synchronized(this@BackendServer) { sockets += userId to webSocket } }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { drop(webSocket); webSocket.close(1000, null) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)
            private fun drop(ws: WebSocket) = synchronized(this@BackendServer) { sockets.removeAll { it.second === ws }; Unit }
        })
    }

    // ---- time off, announcements, preferences, training ----

    private fun timeOffView(t: Map<String, Any?>) = copy(t).apply {
        this["entries"] = table("timecards").filter { it["driver_time_off_request"].long() == t.id() }.map { timecardView(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestTimeOff(me: Caller, body: Map<String, Any?>): Obj {
        val d = visibleDriver(me, body["driver"].long() ?: bad("driver is required"))
        val entries = (body["driver_time_entries"] as? List<Map<String, Any?>>)?.takeIf { it.isNotEmpty() } ?: bad("driver_time_entries is required")
        entries.forEach { if (!time(checkTime(it["end"]))!!.isAfter(time(checkTime(it["start"])))) bad("end must be after start") }
        val t = insert("time_off_requests", mutableMapOf("created" to now(), "modified" to now(), "driver" to d.id(), "modified_by" to me.user.id(),
            "resolved" to null, "resolved_by" to null, "driver_note" to body["driver_note"], "manager_note" to null, "status" to 1))
        entries.forEach {
            insert("timecards", mutableMapOf("driver" to d.id(), "entry_type" to (it["entry_type"] ?: "SO"), "start" to it["start"], "end" to it["end"],
                "timecard_submission" to null, "driver_time_off_request" to t.id()))
        }
        return timeOffView(t)
    }

    private fun cancelTimeOff(me: Caller, t: Obj): Obj {
        visibleDriver(me, t["driver"].long()!!)
        if (t["status"].long() !in setOf(1L, 2L)) bad("Only a pending or approved request can be cancelled.")
        t["status"] = 4; t["modified"] = now(); t["modified_by"] = me.user.id()
        return timeOffView(t)
    }

    private fun session(me: Caller, announcementId: Long): Obj =
        table("announcement_sessions").firstOrNull { it["customer_announcement"].long() == announcementId && it["driver"].long() == me.driver?.id() }
            ?: insert("announcement_sessions", mutableMapOf("customer_announcement" to announcementId, "driver" to me.driver?.id(), "seen" to null))

    private fun announcements(me: Caller) = table("announcements")
        .filter { it["customer"].long() == me.customer && time(it["published"])?.isAfter(OffsetDateTime.now()) != true }
        .sortedByDescending { time(it["published"]) }
        .map { a -> copy(a).apply {
            val s = session(me, a.id())
            this["seen"] = s["seen"] != null; this["sessionId"] = s.id()
            this["mux"] = find("video_muxes", a["customer_video_mux"].long())
        } }

    private fun updatePreference(me: Caller, body: Map<String, Any?>): Obj {
        val d = visibleDriver(me, body["driver"].long() ?: bad("driver is required"))
        val key = body["key"] as? String ?: bad("key is required")
        val p = table("preferences").firstOrNull { it["driver"].long() == d.id() && it["key"] == key }
            ?: insert("preferences", mutableMapOf("driver" to d.id(), "key" to key, "created" to now()))
        return p.apply { this["value"] = body["value"]; this["modified"] = now() }
    }

    private fun trainingModuleView(me: Caller, m: Obj) = copy(m).apply {
        this["completed"] = table("training_sessions").any { it["training_module"].long() == m.id() && it["driver"].long() == me.driver?.id() && it["completed"] == true }
    }

    private fun trainingSessions(me: Caller, driverId: Long?, today: String?, complete: String?): List<Obj> {
        val d = visibleDriver(me, driverId ?: me.driver?.id() ?: bad("driver is required"))
        val todays = table("customer_training_modules")
            .filter { it["customer"].long() == d["customer"].long() && (it["date"] == null || it["date"] == LocalDate.now().toString()) }
            .map { it["training_module"].long() }
        // Today's assigned modules get a session to take, as the real service prepares them.
        todays.filter { m -> table("training_sessions").none { it["driver"].long() == d.id() && it["training_module"].long() == m } }.forEach {
            insert("training_sessions", mutableMapOf("dt" to null, "created" to now(), "expires" to null, "training_module" to it, "driver" to d.id(),
                "signature" to null, "signature_thumbnail" to null, "question_answers" to mutableListOf<Any?>(), "test_score" to null,
                "driver_passed" to null, "completed" to false))
        }
        return table("training_sessions").filter {
            it["driver"].long() == d.id() && (today != "true" || it["training_module"].long() in todays) &&
                (complete == null || (it["completed"] == true) == (complete == "true"))
        }
    }

    private fun completeSession(me: Caller, session: Obj?, body: Map<String, Any?>): Obj {
        val d = visibleDriver(me, body["driver"].long() ?: session?.get("driver").long() ?: bad("driver is required"))
        val module = must("training_modules", body["training_module"].long() ?: session?.get("training_module").long() ?: bad("training_module is required"))
        val signature = storeFile(body["signature"] ?: bad("signature is required"))["image"]
        val s = session ?: table("training_sessions").firstOrNull { it["driver"].long() == d.id() && it["training_module"].long() == module.id() && it["completed"] != true }
            ?: insert("training_sessions", mutableMapOf("created" to now(), "expires" to null, "question_answers" to mutableListOf<Any?>(),
            "test_score" to null))
        return s.apply {
            putAll(mapOf("driver" to d.id(), "training_module" to module.id(), "dt" to now(), "completed" to true, "driver_passed" to true,
                "signature" to signature, "signature_thumbnail" to signature))
        }
    }

    // ---- worked shifts ----

    private fun ownShift(me: Caller, s: Obj) = s.also { visibleDriver(me, it["driver"].long()!!) }

    private fun workedShifts(me: Caller, driverId: Long?, open: String?, discarded: String?, after: String?, size: Int?): List<Obj> {
        val d = visibleDriver(me, driverId ?: me.driver?.id() ?: bad("driver is required"))
        return table("worked_shifts").filter {
            it["driver"].long() == d.id() && (open == null || (it["end"] == null) == (open == "true")) &&
                (discarded == null || (it["discarded"] == true) == (discarded == "true")) && inRange(it["start"], after, null)
        }.sortedByDescending { time(it["start"]) }.take(size ?: Int.MAX_VALUE)
    }

    private fun startShift(me: Caller, body: Map<String, Any?>): Obj {
        val d = visibleDriver(me, body["driver"].long() ?: bad("driver is required"))
        if (table("worked_shifts").any { it["driver"].long() == d.id() && it["end"] == null && it["discarded"] != true }) bad("The driver already has an open shift.")
        return insert("worked_shifts", mutableMapOf("customer" to d["customer"], "driver" to d.id(), "start" to checkTime(body["start"]),
            "end" to null, "start_location" to body["start_location"], "discarded" to false))
    }

    private fun endShift(me: Caller, s: Obj, body: Map<String, Any?>): Obj {
        ownShift(me, s)
        val start = (body["start"] as? String)?.let { checkTime(it) } ?: s["start"] as String
        // Without an end the shift ends now, to the nanosecond as its start may be.
        val end = (body["end"] as? String)?.let { checkTime(it) } ?: OffsetDateTime.now(ZoneOffset.UTC).toString()
        if (time(end)!!.isBefore(time(start))) bad("end must not be before start")
        return s.apply { this["start"] = start; this["end"] = end }
    }

    private fun saveBreak(me: Caller, b: Obj, body: Map<String, Any?>): Obj {
        val shift = ownShift(me, must("worked_shifts", body["worked_shift"].long() ?: b["worked_shift"].long() ?: bad("worked_shift is required")))
        val start = checkTime(body["start"]); val end = checkTime(body["end"])
        if (!time(end)!!.isAfter(time(start))) bad("end must be after start")
        if (time(start)!!.isBefore(time(shift["start"]))) bad("The break starts before the shift.")
        return b.apply { this["worked_shift"] = shift.id(); this["start"] = start; this["end"] = end }
    }

    // ---- inspections ----

    /** Stores a report; each value is flagged by the warn/err rules of its point on the customer's form. */
    private fun submitDvir(me: Caller, body: Map<String, Any?>): Obj {
        val d = visibleDriver(me, body["driver"].long() ?: bad("driver is required"))
        val form = must("customer_dvirs", body["customer_dvir"].long() ?: bad("customer_dvir is required"))
        val points = (form["inspection_points"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
        val values = (body["values"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
        points.filter { it["required"] == true }.forEach { p ->
            if (values.none { it["inspection_point"].long() == p.id() }) bad("Inspection point ${p.id()} is required.")
        }
        val report = values.map { v ->
            val p = points.firstOrNull { it.id() == v["inspection_point"].long() } ?: bad("Unknown inspection point ${v["inspection_point"]}.")
            val value = v["value"]?.toString() ?: ""
            fun rule(kind: String) = p["${kind}_if_any_value"] == true && value.isNotEmpty() ||
                p["${kind}_if_true_value"] == true && value.equals("true", true) || p["${kind}_if_false_value"] == true && value.equals("false", true)
            mutableMapOf("id" to nextId++, "inspection_point" to p.id(), "value" to value, "is_warning" to rule("warn"), "is_error" to rule("err"))
        }
        val signature = (body["driver_signature"] as? String)?.let { runCatching { storeFile(it)["image"] }.getOrDefault(it) }
        return insert("driver_dvirs", mutableMapOf("dt" to checkTime(body["dt"]), "driver" to d.id(), "customer_dvir" to form.id(),
            "driver_signature" to signature, "mechanic_signature" to null, "values" to report))
    }

    // ---- Vimeo player config ----

    private fun vimeoConfig(id: String, h: String?): Obj {
        val video = table("videos").firstOrNull { it["id"].toString() == id } ?: throw HttpError(404, "Video not found.")
        if (video["h"] != null && video["h"] != h) throw HttpError(403, "Wrong hash for this video.")
        // These manifest URLs point back at this server, but handle() has no key for them. A
        // request for one gets 401 without a token, or 404 ("No endpoint") with a token. Vimeo's
        // player config instead hands out CDN URLs that serve the manifests.
        fun cdn(name: String, kind: String) = mapOf("url" to server.url("/video/$id/$kind/$name/master.json").toString(), "origin" to name,
            "avc_url" to server.url("/video/$id/$kind/$name/avc.json").toString())
        fun source(kind: String) = mapOf("separate_av" to (kind == "dash"),
            "cdns" to mapOf("akfire_interconnect_quic" to cdn("akfire_interconnect_quic", kind), "fastly_skyfire" to cdn("fastly_skyfire", kind)))
        // The reply holds only the video's id and title and the dash and hls sources. Vimeo's
        // player config also carries other fields, such as the video's duration, its thumbnails
        // and a progressive file list.
        return mutableMapOf("video" to mapOf("id" to id, "title" to video["title"]),
            "request" to mapOf("files" to mapOf("dash" to source("dash"), "hls" to source("hls"))))
    }

    companion object {
        /** Loads seed.json from a file path (default stubs/server/seed.json) or else from the class path. */
        fun fromSeed(path: String = System.getProperty("stubs.seed") ?: "stubs/server/seed.json"): BackendServer {
            val text = File(path).takeIf { it.exists() }?.readText()
                ?: BackendServer::class.java.getResource("/seed.json")?.readText()
                ?: error("seed.json not found at $path or on the class path")
            val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            return BackendServer(Moshi.Builder().build().adapter<Map<String, Any?>>(type).fromJson(text)!!)
        }

        /** Starts the server: `main [port] [seed path]` (or -Dstubs.port, -Dstubs.seed); prints the URLs and runs until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = (args.getOrNull(0) ?: System.getProperty("stubs.port"))?.toInt() ?: 0
            val s = (if (args.size > 1) fromSeed(args[1]) else fromSeed()).start(port)
            println("Backend stand-in: base URL ${s.baseUrl}  socket ${s.socketUrl}?token=  vimeo ${s.vimeoUrl}  remote config ${s.remoteConfigUrl}  Sentry DSN ${s.sentryDsn}")
            Thread.currentThread().join()
        }
    }
}
