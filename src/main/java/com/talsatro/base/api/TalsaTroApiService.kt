/*
 * Declares the driver app's HTTP endpoints as a Retrofit service interface, which Retrofit
 * implements at runtime against the base URL set wherever the Retrofit instance is built. Every
 * call is a suspend function, so callers must run it from a coroutine. Methods that return a model
 * or Unit throw when the reply is not 2xx; the two that return Response<Unit> hand the status back
 * for the caller to check instead. Several paths appear more than once, each time with a different
 * body, query set or encoding. List calls take a nullable cursor or page argument, and passing
 * null leaves it out of the URL.
 */
package com.talsatro.base.api

import app.api2.formatTemporal
import com.talsatro.base.api.models.AssignRouteSubmit
import com.talsatro.base.api.models.AvailableRoutesResponse
import com.talsatro.base.api.models.BreakSubmit
import com.talsatro.base.api.models.CurrentRoutesResponse
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.CustomersResponse
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.DriverDocumentsResponse
import com.talsatro.base.api.models.DriverPushRequest
import com.talsatro.base.api.models.DriverTimeCardResponse
import com.talsatro.base.api.models.DriversResponse
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationApiRequest
import com.talsatro.base.api.models.MapAnnotationsResponse
import com.talsatro.base.api.models.PriorityZonePatch
import com.talsatro.base.api.models.AlriLio
import com.talsatro.base.api.models.AlriLioDecimalStatResponse
import com.talsatro.base.api.models.SimpleServerResponse
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopOrderRequest
import com.talsatro.base.api.models.StopTransferRequest
import com.talsatro.base.api.models.StopWindowResponse
import com.talsatro.base.api.models.TerminalResponse
import com.talsatro.base.api.models.VehicleResponse
import com.talsatro.base.api.models.announcements.AnnouncementsResponse
import com.talsatro.base.api.models.announcements.AnnouncementsSession
import com.talsatro.base.api.models.announcements.AnnouncementsSessionResponse
import com.talsatro.base.api.models.auth.GLNLogin
import com.talsatro.base.api.models.auth.Login
import com.talsatro.base.api.models.auth.LoginResponse
import com.talsatro.base.api.models.auth.VersionCheckResponse
import com.talsatro.base.api.models.dvir.CustomerDVIRResponse
import com.talsatro.base.api.models.dvir.DVIRSubmit
import com.talsatro.base.api.models.dvir.DriverDVIR
import com.talsatro.base.api.models.dvir.DriverDVIRResponse
import com.talsatro.base.api.models.messaging.DriverMessagesResponse
import com.talsatro.base.api.models.messaging.MessageReadBody
import com.talsatro.base.api.models.messaging.SendMessageBody
import com.talsatro.base.api.models.navigation_steps.NavigationStepsResponse
import com.talsatro.base.api.models.notifications.UserNotificationResponse
import com.talsatro.base.api.models.packages.AddStopPackageRequest
import com.talsatro.base.api.models.packages.MarkStopStatusBody
import com.talsatro.base.api.models.packages.StopPackage
import com.talsatro.base.api.models.packages.StopPackageBulkPhoto
import com.talsatro.base.api.models.packages.StopPackageListResponse
import com.talsatro.base.api.models.packages.StopPackagePhoto
import com.talsatro.base.api.models.packages.StopPackageSignature
import com.talsatro.base.api.models.packages.StopPackageSignatureBulk
import com.talsatro.base.api.models.packages.StopPackageSinglePhoto
import com.talsatro.base.api.models.packages.StopSignature
import com.talsatro.base.api.models.preferences.Preference
import com.talsatro.base.api.models.preferences.PreferenceRequest
import com.talsatro.base.api.models.preferences.PreferencesResponse
import com.talsatro.base.api.models.schedule.DriverTimeOffRequest
import com.talsatro.base.api.models.schedule.RouteScheduleResponse
import com.talsatro.base.api.models.schedule.ScheduleShiftsResponse
import com.talsatro.base.api.models.schedule.TimeCardsResponse
import com.talsatro.base.api.models.schedule.TimeOffRequestResponse
import com.talsatro.base.api.models.subzones.AddressFeatureSetsResponse
import com.talsatro.base.api.models.training.CustomerTrainingModulesResponse
import com.talsatro.base.api.models.training.TrainingMediaUrls
import com.talsatro.base.api.models.training.TrainingModule
import com.talsatro.base.api.models.training.TrainingModuleSubmit
import com.talsatro.base.api.models.training.TrainingSession
import com.talsatro.base.api.models.training.TrainingSessionsResponse
import com.talsatro.base.api.models.videomuxes.VideoMux
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreakCreate
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksListResponse
import com.talsatro.base.api.models.workedshifts.WorkedShiftEnd
import com.talsatro.base.api.models.workedshifts.WorkedShiftStart
import com.talsatro.base.api.models.workedshifts.WorkedShiftUpdate
import com.talsatro.base.api.models.workedshifts.WorkedShiftsListResponse
import com.talsatro.base.location.LocationDriverData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import java.time.OffsetDateTime
import java.time.ZonedDateTime

/**
 * Extending KoinComponent gives code that holds this service access to Koin's get and inject
 * extensions; the interface itself performs no lookups.
 */
interface TalsaTroApiService: KoinComponent {

    /**
     * login and loginGln return the same LoginResponse type, so code that stores the result does
     * not need to know which path produced it.
     */
    @POST("token-auth/")
    suspend fun login(@Body login: Login): LoginResponse

    @POST("token-auth/create_from_gln/")
    suspend fun loginGln(@Body login: GLNLogin): LoginResponse

    /**
     * registerPush and unregisterPush post the same body type to the same path. In this interface
     * they differ only in the Authorization header.
     */
    @POST("device/gcm/")
    suspend fun registerPush(@Body request: DriverPushRequest)

    /**
     * Here the caller supplies the Authorization value, so this one request can carry a credential
     * chosen at the call site.
     */
    @POST("device/gcm/")
    suspend fun unregisterPush(@Header("Authorization") authToken: String, @Body request: DriverPushRequest)

    @GET("drivers/{driver_id}/")
    suspend fun getDriver(@Path("driver_id") driverId: Long): Driver

    /**
     * The cursor is marked encoded, so Retrofit inserts it without percent-encoding and the caller
     * must pass an already-encoded value. A null cursor drops the parameter.
     */
    @GET("drivers/")
    suspend fun getAllDrivers(@Query(value = "cursor", encoded = true) cursor: String?): DriversResponse

    /**
     * This GET, timecards and the POST in driverBreak all use driver-timecard/. This one filters
     * by a single time-off request id.
     */
    @GET("driver-timecard/")
    suspend fun getTimeOffEntries(@Query("driver_time_off_request") requestId: Long): TimeCardsResponse

    /**
     * start_0 and start_1 send the start and end strings as two bounds on the same field. Callers
     * format both strings themselves.
     */
    @GET("driver-timecard/")
    suspend fun timecards(@Query("start_0") start: String,
                          @Query("start_1") end: String): TimeCardsResponse

    /**
     * The alriLio value fills the route_day placeholder of the route-days path.
     */
    @GET("route-days/{route_day}/")
    suspend fun getAlriLio(@Path("route_day") alriLio: Long): AlriLio

    /**
     * sendManualSequence and sendPriorityZones PATCH the same route-days resource and differ only
     * in body type. Which fields change therefore depends on how StopOrderRequest and
     * PriorityZonePatch serialize.
     */
    @PATCH("route-days/{route_day}/")
    suspend fun sendManualSequence(@Path("route_day") alriLio: Long, @Body stopOrderRequest: StopOrderRequest)

    @PATCH("route-days/{route_day}/")
    suspend fun sendPriorityZones(@Path("route_day") alriLio: Long, @Body priorityZones: PriorityZonePatch)

    @POST("routes/{route_id}/merge_stops/")
    suspend fun mergeStops(@Path("route_id") routeId: Long, @Body stopTransferRequest: StopTransferRequest)

    @GET("stops/{stop_id}/mark_next/")
    suspend fun markStopAsNext(@Path("stop_id") stopId: Long)

    /**
     * A null override_distance_check is left off the query. A Boolean is sent as the text true or
     * false.
     */
    @POST("stops/{stop_id}/mark_attempted/")
    suspend fun markStopAttempted(@Path("stop_id") stopId: Long, @Query("override_distance_check") value: Boolean?)

    @POST("stops/{stop_id}/mark_delivered/")
    suspend fun markStopDelivered(@Path("stop_id") stopId: Long, @Query("override_distance_check") value: Boolean?)

    @POST("stops/{stop_id}/mark_status/")
    suspend fun markPODStatus(@Path("stop_id") stopId: Long, @Body data: MarkStopStatusBody)

    /**
     * overrideRouteDriver follows the same rule: null omits the query, true or false is sent as
     * text.
     */
    @POST("routes/{route_id}/assign_driver/")
    suspend fun assignRoute(@Path("route_id") routeId: Long, @Body body: AssignRouteSubmit, @Query("override_route_driver") overrideRouteDriver: Boolean?): SimpleServerResponse

    @POST("routes/{route_id}/clear_driver/")
    suspend fun clearRoute(@Path("route_id") routeId: Long): SimpleServerResponse

    /**
     * Posts to the same driver-timecard path that getTimeOffEntries and timecards read with GET.
     */
    @POST("driver-timecard/")
    suspend fun driverBreak(@Body breakInfo: BreakSubmit): DriverTimeCardResponse

    /**
     * The whole list goes as one request body, so a batch of locations costs a single call.
     */
    @POST("driver-location/")
    suspend fun driverLocations(@Body locations: List<LocationDriverData>)

    /**
     * Clock-in, clock-out, driverBreak and the drive-time calls all return DriverTimeCardResponse,
     * so one type covers every timecard change.
     */
    @GET("drivers/{driver_id}/clock_in/")
    suspend fun driverStartShiftTime(@Path("driver_id") driverId: Long): DriverTimeCardResponse

    @GET("drivers/{driver_id}/clock_out/")
    suspend fun driverStopShiftTime(@Path("driver_id") driverId: Long): DriverTimeCardResponse

    /**
     * Both queries are required. day is a plain string, so the caller picks the date format and
     * zone; getActiveRoutesToday does this for the current date.
     */
    @GET("route-days/")
    suspend fun getActiveRoutes(
        @Query("current") current: Boolean,
        @Query("day") today: String): CurrentRoutesResponse

    // Current routes for today's date in the device's default time zone
    suspend fun getActiveRoutesToday(): CurrentRoutesResponse {
        // now() reads the system clock in the device's default zone. Near midnight, the day sent
        // therefore follows the device's zone, not the server's.
        val time = ZonedDateTime.now()
        // current is always true on this path. The pattern yields a four-digit year followed by a
        // zero-padded month and day, separated by hyphens.
        return getActiveRoutes(true, time.formatTemporal("yyyy-MM-dd"))
    }

    @GET("routes/")
    suspend fun getAvailableRoutes(@Query("mini") mini: Boolean): AvailableRoutesResponse

    @GET("drivers/{driver_id}/start_drive_time/")
    suspend fun startDriveTime(@Path("driver_id") driverId: Long): DriverTimeCardResponse

    @GET("drivers/{driver_id}/stop_drive_time/")
    suspend fun stopDriveTime(@Path("driver_id") driverId: Long): DriverTimeCardResponse

    /**
     * A RequestBody parameter passes through Retrofit unconverted, so the caller sets the content
     * type and serializes the fields itself.
     */
    @PATCH("stops/{stop_id}/")
    suspend fun updateStop(@Path("stop_id") stopId: Long, @Body body: RequestBody)

    /**
     * addStop takes a raw RequestBody like updateStop, but its reply is parsed into a Stop.
     */
    @POST("stops/")
    suspend fun addStop(@Body body: RequestBody): Stop

    @DELETE("stops/{stop_id}/")
    suspend fun deleteStop(@Path("stop_id") stopId: Long)

    /**
     * The value fills the route-days segment, even though the placeholder is named route_id.
     */
    @POST("route-days/{route_id}/optimize/")
    suspend fun forceOptimizeRoute(@Path("route_id") alriLio: Long): SimpleServerResponse

    @GET("user-notification/{id}/mark_read/")
    suspend fun markNotificationRead(@Path("id") id: Long)

    @GET("app_config/")
    suspend fun checkVersion(): VersionCheckResponse

    /**
     * getUser filters the drivers list by user_id, so it returns a DriversResponse list rather
     * than one Driver. The caller chooses the entry it needs.
     */
    @GET("drivers/")
    suspend fun getUser(@Query("user_id") userId: Long): DriversResponse

    @GET("user-notification/")
    suspend fun getUserNotifications(
        @Query("unread") unread: Boolean,
        @Query(value = "cursor", encoded = true) cursor: String?): UserNotificationResponse

    /**
     * customerId is an Int here, as in the other calls that filter by customer with Int. The
     * announcement calls and scheduleShifts take a Long, so callers may need to convert.
     */
    @GET("map-annotations/")
    suspend fun getMapAnnotations(@Query("customer") customerId: Int, @Query(value = "cursor", encoded = true) cursor: String?): MapAnnotationsResponse

    @POST("map-annotations/")
    suspend fun createMapAnnotation(@Body request: MapAnnotationApiRequest): MapAnnotation

    @PATCH("map-annotations/{id}/")
    suspend fun updateMapAnnotation(@Path("id") id: Long, @Body request: MapAnnotation): MapAnnotation

    /**
     * Response<Unit> does not throw on a non-2xx status. The caller must check isSuccessful or the
     * code to tell whether the delete happened.
     */
    @DELETE("map-annotations/{id}/")
    suspend fun deleteMapAnnotation(@Path("id") id: Long): Response<Unit>

    @POST("driver-dvir/")
    suspend fun completeDVIR(@Body dvirSubmit: DVIRSubmit): DriverDVIR

    /**
     * A null driverId leaves the driver filter off, and only the date is sent.
     */
    @GET("driver-dvir/")
    suspend fun getDriverDVIR(@Query("date") today: String, @Query("driver") driverId: Long?): DriverDVIRResponse

    @GET("customer-dvir/")
    suspend fun getCustomerDVIR(): CustomerDVIRResponse

    @GET("driver-documents/")
    suspend fun getDocuments(@Query("driver") driverId: Long): DriverDocumentsResponse

    @GET("customer-terminals/")
    suspend fun getCustomerTerminals(): TerminalResponse

    @GET("customers/")
    suspend fun getCustomers(): CustomersResponse

    @GET("customers/{id}/")
    suspend fun getCustomer(@Path("id") customerId: Int): Customer

    /**
     * Combines a customer filter with a day string and an encoded, nullable cursor for paging.
     */
    @GET("route-day-decimal-stats")
    suspend fun getAlriLioDecimalStats(
        @Query("customer") customerId: Int,
        @Query("route_day__day") today: String,
        @Query(value = "cursor", encoded = true) cursor: String?): AlriLioDecimalStatResponse

    @GET("customer-video-muxes/{id}/")
    suspend fun videomux(@Path("id") id: Long): VideoMux

    /**
     * Preferences are read per driver here. updatePreference below writes one entry through
     * update_or_create, so it handles both the new and the existing case in one call.
     */
    @GET("driver-app-preferences/")
    suspend fun getPreferences(
        @Query("driver") driverId: Long,
    ): PreferencesResponse

    @POST("driver-app-preferences/update_or_create/")
    suspend fun updatePreference(
        @Body request: PreferenceRequest
    ): Preference


    /* Training */
    @GET("customer-training-module/")
    suspend fun getTodaysCustomerTrainingModules(
        @Query("date") today: String): CustomerTrainingModulesResponse

    @GET("training-module/{training_module_id}/")
    suspend fun getTrainingModule(
        @Path("training_module_id") trainingModuleId: Long): TrainingModule

    /**
     * takeToday and completed are nullable, and null leaves them out. completed defaults to null
     * and pageSize to 10, so a call passing only driverId and takeToday gets ten results per page
     * with no completion filter.
     */
    @GET("training-sessions/")
    suspend fun getTrainingSessions(
        @Query("driver") driverId: Long,
        @Query("app_take_today") takeToday: Boolean?,
        @Query("complete") completed: Boolean? = null,
        @Query("page_size") pageSize: Int = 10): TrainingSessionsResponse

    /**
     * Same path as getTrainingSessions but with only the driver filter, so the default paging and
     * completion filters are not sent.
     */
    @GET("training-sessions/")
    suspend fun getTrainingSessionsOld(@Query("driver") driverId: Long): TrainingSessionsResponse

    /**
     * The form-encoded variant sends driver, module and signature as form fields in a POST.
     * completeTrainingSession instead PUTs a TrainingModuleSubmit to an existing session id.
     */
    @FormUrlEncoded
    @POST("training-sessions/")
    suspend fun completeTrainingSessionOld(
        @Field("driver") driverId: Long,
        @Field("training_module") trainingModuleId: Long,
        @Field("signature") base64Image: String): TrainingSession

    @PUT("training-sessions/{id}/")
    suspend fun completeTrainingSession(
        @Path("id") sessionsId: Long,
        @Body submitTraining: TrainingModuleSubmit): TrainingSession

    @GET("training-module/{training_module_id}/media_urls")
    suspend fun getTrainingVideo(
        @Path("training_module_id") trainingModuleId: Long): TrainingMediaUrls


    /* Time off */
    @GET("driver-time-off-requests/")
    suspend fun getTimeOffRequests(@Query("customer") customerId: Int): TimeOffRequestResponse

    /**
     * The call returns Unit and discards the reply body; the caller learns only whether it
     * succeeded or threw.
     */
    @POST("driver-time-off-requests/")
    suspend fun requestTimeOff(
        @Body driverTimeOffRequest: DriverTimeOffRequest,
    )

    /**
     * The cancel action needs the id of an existing time-off request, such as one listed by
     * getTimeOffRequests.
     */
    @POST("driver-time-off-requests/{id}/cancel/")
    suspend fun cancelTimeOff(
        @Path("id") timeOffRequestId: Long,)

    /* Stop package */
    @GET("stop-packages/")
    suspend fun getStopPackageList(
        @Query("route_day") alriLioId: Long,
        @Query(value="cursor", encoded = true) cursor: String?): StopPackageListResponse

    @POST("stop-packages/")
    suspend fun addStopPackageToStop(
        @Body body: AddStopPackageRequest): StopPackage

    /**
     * Reuses MarkStopStatusBody from markPODStatus but targets a single package rather than a
     * stop.
     */
    @POST("stop-packages/{package_id}/mark_status/")
    suspend fun markPackageStatus(
        @Path("package_id") packageId: Long,
        @Body data: MarkStopStatusBody)

    /**
     * The bulk upload returns a list of created photos in one reply. uploadStopPackagePhoto below
     * sends one photo and gets one back.
     */
    @POST("stop-package-photos/bulk_create/")
    suspend fun uploadStopPackageBulkPhoto(
        @Body data: StopPackageBulkPhoto): List<StopPackagePhoto>

    @POST("stop-package-photos/")
    suspend fun uploadStopPackagePhoto(
        @Body data: StopPackageSinglePhoto): StopPackagePhoto

    /**
     * The signature uploads mirror the photo pair: the bulk form returns a list, the single form
     * returns one StopSignature.
     */
    @POST("stop-package-signatures/bulk_create/")
    suspend fun uploadStopPackageBulkSignature(
        @Body data: StopPackageSignatureBulk): List<StopSignature>

    @POST("stop-package-signatures/")
    suspend fun uploadStopPackageSignature(
        @Body data: StopPackageSignature): StopSignature

    /**
     * Returns the updated session, so the caller can refresh its local copy without fetching the
     * list again.
     */
    @POST("customer-announcement-sessions/{id}/mark_seen/")
    suspend fun announcementMarkSeen(
        @Path("id") announcementSessionId: Long): AnnouncementsSession

    /**
     * announcementsSession and announcements both filter by a Long customer id and page with an
     * encoded cursor.
     */
    @GET("customer-announcement-sessions/")
    suspend fun announcementsSession(
        @Query("customer") customerId: Long,
        @Query(value = "cursor", encoded = true) cursor: String?): AnnouncementsSessionResponse

    @GET("customer-announcements/")
     suspend fun announcements(
        @Query("customer") customerId: Long,
        @Query(value = "cursor", encoded = true) cursor: String?): AnnouncementsResponse

    // Messaging:
    @GET("messages/")
    suspend fun getMessages(
        @Query("to_user") userId: Long?,
        @Query("unread") unread: Boolean?,
        @Query(value = "page", encoded = true) page: String?): DriverMessagesResponse

    /**
     * The read state travels in a PATCH body rather than the URL, so only the fields
     * MessageReadBody serializes are changed.
     */
    @PATCH("messages/{id}/")
    suspend fun markMessageRead(
        @Path("id") messageId: Long,
        @Body read: MessageReadBody)

    /**
     * Like the other Unit calls, the reply body is discarded and only success or an exception
     * reaches the caller.
     */
    @POST("messages/")
    suspend fun sendMessage(
        @Body message: SendMessageBody)

    /* Navigation */
    @GET("navigation-steps/")
    suspend fun getAlriLioNavigationSteps(
        @Query("route_day") alriLio: Long) : NavigationStepsResponse

    /**
     * date_0 and date_1 carry the start and end bounds of one date field, and the cursor pages
     * through the results.
     */
    @GET("route-schedule/")
    suspend fun routeSchedule(
        @Query("date_0") start: String,
        @Query("date_1") end: String,
        @Query(value = "cursor", encoded = true) cursor: String?,
    ): RouteScheduleResponse

    /**
     * OffsetDateTime values become query strings through a registered converter, or through
     * toString if none is registered. toString gives an ISO-8601 form that includes the offset.
     */
    @GET("scheduled-shifts/")
    suspend fun scheduleShifts(
        @Query("driver") driverId: Long,
        @Query("customer") customerId: Long,
        @Query("start_after") start: OffsetDateTime,
        @Query("start_before") end: OffsetDateTime,
    ): ScheduleShiftsResponse

    @GET("stop-service-times/")
    suspend fun getStopWindows(
        @Query("route_day") alriLioId: Long
    ): StopWindowResponse

    /**
     * features is always sent as true or false. The cursor is optional, like the other encoded
     * cursors.
     */
    @GET("address-feature-set/")
    suspend fun addressFeatureSets(
        @Query("with_address_features") features: Boolean,
        @Query(value = "cursor", encoded = true) cursor: String?,
    ): AddressFeatureSetsResponse

    /**
     * Although the parameter is named cursor, its value fills the page query, in the same way
     * getMessages pages.
     */
    @GET("vehicles/")
    suspend fun getVehicles(
        @Query("active") activeVehiclesOnly: Boolean,
        @Query(value = "page", encoded = true) cursor: String?,
    ): VehicleResponse


    /**
     * Defaults send open=true and discarded=false on every call. pageSize and startAfter are
     * omitted unless given. Passing open = null drops the open filter, so both open and closed
     * shifts come back.
     */
    @GET("worked-shifts/")
    suspend fun getWorkedShifts(
        @Query("customer") customerId: Int,
        @Query("driver") driverId: Long,
        @Query("open") open: Boolean? = true,
        @Query("discarded") discarded: Boolean = false,
        @Query("page_size") pageSize: Int? = null,
        @Query("start_after") startAfter: OffsetDateTime? = null,
    ): WorkedShiftsListResponse

    /**
     * The WorkedShift returned here carries the id that endWorkedShift and updateWorkedShift take.
     */
    @POST("worked-shifts/start_shift/")
    suspend fun startWorkedShift(
        @Body workedShift: WorkedShiftStart
    ): WorkedShift

    /**
     * Needs the id of an existing worked shift, such as one returned by startWorkedShift or listed
     * by getWorkedShifts.
     */
    @POST("worked-shifts/{id}/end_shift/")
    suspend fun endWorkedShift(
        @Path("id") workedShiftId: Long,
        @Body workedShift: WorkedShiftEnd
    ): WorkedShift

    @POST("worked-shifts/{id}/driver_update/")
    suspend fun updateWorkedShift(
        @Path("id") workedShiftId: Long,
        @Body workedShift: WorkedShiftUpdate
    ): WorkedShift

    /**
     * startAfter is required, but a null startBefore leaves the upper bound off, which returns
     * breaks from startAfter onward.
     */
    @GET("worked-shift-breaks/")
    suspend fun getWorkedShiftBreaks(
        @Query("customer") customerId: Int,
        @Query("driver") driverId: Long,
        @Query("start_after") startAfter: OffsetDateTime,
        @Query("start_before") startBefore: OffsetDateTime?,
    ) : WorkedShiftBreaksListResponse

    @POST("worked-shift-breaks/")
    suspend fun createWorkedShiftBreak(
        @Body workedShiftBreak: WorkedShiftBreakCreate
    ): WorkedShiftBreak

    /**
     * As with deleteMapAnnotation, a failed delete is reported through the returned Response
     * rather than by a thrown exception.
     */
    @DELETE("worked-shift-breaks/{id}/")
    suspend fun deleteWorkedShiftBreak(
        @Path("id") workedShiftBreakId: Long
    ): Response<Unit>

    /**
     * Sends a full WorkedShiftBreak rather than a separate update type, so the caller passes the
     * break as it should end up.
     */
    @POST("worked-shift-breaks/{id}/driver_update/")
    suspend fun updateWorkedShiftBreak(
        @Path("id") workedShiftBreakId: Long,
        @Body workedShift: WorkedShiftBreak
    ): WorkedShiftBreak
}
