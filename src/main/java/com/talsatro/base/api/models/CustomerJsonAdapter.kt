/*
 * Converts Customer objects to and from JSON objects keyed mostly by snake_case names. Reading
 * matches each key against a fixed option table, stores the value in a local, and records in a bit
 * mask which fields with constructor defaults appeared. If all of them appeared, the primary
 * constructor is called directly; otherwise a reflected synthetic constructor receives the mask so
 * Kotlin fills in the defaults. The preferences field is applied after construction, and only when
 * its key was present. Writing emits every property under its JSON key in a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.talsatro.base.api.models.messaging.MessageUser
import com.talsatro.base.api.models.preferences.CustomerPreferences
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is resolved once from the given Moshi when this adapter is created, then
 * reused for every read and write.
 */
class CustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Customer>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this exact order; for example "street" is at 3 and "preferences" at 27. Keys are
     * matched exactly, which is why "multiDayShiftsEnabled" keeps its camelCase spelling while the
     * others are snake_case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "phone", "street", "state", "zipcode", "has_subscribed", "enabled_services", "gps_recording_policy", "stop_time_threshold", "delivery_check_radius", "message_dialog_timeout", "enable_dvirs", "route_assignment_mode", "auto_clock_out_radius", "app_ui_lock_mode", "app_ui_lock_speed_threshold", "app_allow_driver_dismiss_break", "app_shift_start_geofence", "app_allow_driver_set_auto_delivery", "app_route_data_in_prework_mode", "app_start_in_prework_mode", "app_allow_enhanced_delivery_confirmation_setting", "app_require_geofence_to_start_work_in_prework_mode", "primary_user", "app_signature_required_bypass", "multiDayShiftsEnabled", "preferences")

    /**
     * Shared by every Int field that may not be null (id, stop_time_threshold,
     * delivery_check_radius); the ?: throw at each use rejects any null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Used for every optional text field (name, phone, state, zipcode, app_ui_lock_mode), where a
     * JSON null is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Same String type as above but used only for street, whose reads treat null as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "street")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSubscribed")

    /**
     * Reads enabled_services through a parameterized List type, so each element goes through
     * Moshi's adapter for Slug.
     */
    private val listOfSlugAdapter: JsonAdapter<List<Slug>> = moshi.adapter(Types.newParameterizedType(List::class.java, Slug::class.java), emptySet(), "enabledServices")

    private val gPSRecordingPolicyAdapter: JsonAdapter<GPSRecordingPolicy> = moshi.adapter(GPSRecordingPolicy::class.java, emptySet(), "gpsRecordingPolicy")

    /**
     * javaObjectType requests the boxed Integer so message_dialog_timeout can hold null; the
     * Double and Boolean adapters below do the same for their nullable fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "messageDialogTimeout")

    private val nullableRouteAssignmentModeAdapter: JsonAdapter<RouteAssignmentMode?> = moshi.adapter(RouteAssignmentMode::class.java, emptySet(), "routeAssignmentMode")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "autoClockOutRadius")

    /**
     * Only app_ui_lock_speed_threshold uses Long; the constructor lookup below lists it as a
     * primitive long in the same slot.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uiLockSpeedThreshold")

    private val nullableMessageUserAdapter: JsonAdapter<MessageUser?> = moshi.adapter(MessageUser::class.java, emptySet(), "primaryUser")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowSignatureRefused")

    private val nullableCustomerPreferencesAdapter: JsonAdapter<CustomerPreferences?> = moshi.adapter(CustomerPreferences::class.java, emptySet(), "preferences")

    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    override fun fromJson(reader: JsonReader): Customer {
        // Each field has its own local; non-null Boolean fields start at false only as
        // placeholders, since the value that reaches Customer is either read from JSON or, through
        // the mask, the constructor default.
        var id: Int? = null
        var name: String? = null
        var phone: String? = null
        var street: String? = null
        var state: String? = null
        var zipcode: String? = null
        var hasSubscribed: Boolean? = false
        var enabledServices: List<Slug>? = null
        var gpsRecordingPolicy: GPSRecordingPolicy? = null
        var stopTimeThreshold: Int? = null
        var deliveryCheckRadius: Int? = null
        var messageDialogTimeout: Int? = null
        var enableDVIRs: Boolean? = false
        var routeAssignmentMode: RouteAssignmentMode? = null
        var autoClockOutRadius: Double? = null
        var uiMode: String? = null
        var uiSpeedThreshold: Long? = null
        var allowDriverDismissBreak: Boolean? = false
        var shiftStartGeofence: Boolean? = false
        var allowDriverAutoDelivery: Boolean? = false
        var preworkRouteEnabled: Boolean? = false
        var preworkModeEnabled: Boolean? = false
        var proofOfDeliveryEnabled: Boolean? = false
        var preworkRestrictGeofence: Boolean? = false
        var primaryUser: MessageUser? = null
        var allowSignatureRefused: Boolean? = null
        var multiDayShiftsEnabled: Boolean? = false
        var customerPreferencesIsSet = false
        var preferences: CustomerPreferences? = null
        // All 32 bits start set; each read of a field with a constructor default clears the bit at
        // that field's parameter position, so bits still set after the loop mark parameters that
        // take their default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields are
            // ignored; a repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here; an absent key is caught only after
                // the loop by missingProperty, since id has no default.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                4 -> state = nullableStringAdapter.fromJson(reader)
                5 -> zipcode = nullableStringAdapter.fromJson(reader)
                // has_subscribed is constructor parameter 6, so reading it clears bit 6 (value
                // 64), telling the constructor not to use its default.
                6 -> {
                    hasSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSubscribed", "has_subscribed", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    enabledServices = listOfSlugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledServices", "enabled_services", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    gpsRecordingPolicy = gPSRecordingPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gpsRecordingPolicy", "gps_recording_policy", reader)
                    mask0 = mask0 and 256.inv()
                }
                // stop_time_threshold and delivery_check_radius clear no bit; being required, they
                // are checked with missingProperty after the loop.
                9 -> stopTimeThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopTimeThreshold", "stop_time_threshold", reader)
                10 -> deliveryCheckRadius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryCheckRadius", "delivery_check_radius", reader)
                11 -> {
                    messageDialogTimeout = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    enableDVIRs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableDVIRs", "enable_dvirs", reader)
                    mask0 = mask0 and 4096.inv()
                }
                // route_assignment_mode and auto_clock_out_radius clear no bit, so they play no
                // part in the all-present test below.
                13 -> {
                    routeAssignmentMode = nullableRouteAssignmentModeAdapter.fromJson(reader)
                }
                14 -> {
                    autoClockOutRadius = nullableDoubleAdapter.fromJson(reader)
                }
                15 -> {
                    uiMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> uiSpeedThreshold = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiLockSpeedThreshold", "app_ui_lock_speed_threshold", reader)
                17 -> {
                    allowDriverDismissBreak = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowDriverDismissBreak", "app_allow_driver_dismiss_break", reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    shiftStartGeofence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shiftStartGeofence", "app_shift_start_geofence", reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    allowDriverAutoDelivery = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowDriverSetAutoDelivery", "app_allow_driver_set_auto_delivery", reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    preworkRouteEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preworkRouteEnabled", "app_route_data_in_prework_mode", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    preworkModeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preworkModeEnabled", "app_start_in_prework_mode", reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    proofOfDeliveryEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proofOfDeliveryEnabled", "app_allow_enhanced_delivery_confirmation_setting", reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    preworkRestrictGeofence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preworkRestrictGeofence", "app_require_geofence_to_start_work_in_prework_mode", reader)
                    mask0 = mask0 and 8388608.inv()
                }
                // primary_user has no mask bit; when the key is absent, the local stays null.
                24 -> primaryUser = nullableMessageUserAdapter.fromJson(reader)
                25 -> {
                    // Although nullable, this field still clears bit 25, so an explicit null
                    // counts as present and replaces the default.
                    allowSignatureRefused = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    multiDayShiftsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiDayShiftsEnabled", "multiDayShiftsEnabled", reader)
                    mask0 = mask0 and 67108864.inv()
                }
                // preferences is not a constructor parameter, so a flag rather than a mask bit
                // records that the key appeared, even when its value is null.
                27 -> {
                    preferences = nullableCustomerPreferencesAdapter.fromJson(reader)
                    customerPreferencesIsSet = true
                }
            }
        }
        reader.endObject()
        // The 15 bits cleared above sum to 117348800 (64+128+256+2048+4096+32768 plus bits 17 to
        // 23, 25 and 26), and ~117348800 is -117348801, so equality means every defaulted field
        // was read and no defaults are needed.
        return if (mask0 == -117348801) {
            // Mask equality proves the defaulted locals were assigned from null-checked reads, so
            // the !! and unchecked casts below cannot fail.
            @Suppress("UNCHECKED_CAST")
            Customer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                phone = phone,
                street = street ?: throw Util.missingProperty("street", "street", reader),
                state = state,
                zipcode = zipcode,
                hasSubscribed = hasSubscribed!!,
                enabledServices = enabledServices as List<Slug>,
                gpsRecordingPolicy = gpsRecordingPolicy as GPSRecordingPolicy,
                stopTimeThreshold = stopTimeThreshold ?: throw Util.missingProperty("stopTimeThreshold", "stop_time_threshold", reader),
                deliveryCheckRadius = deliveryCheckRadius ?: throw Util.missingProperty("deliveryCheckRadius", "delivery_check_radius", reader),
                messageDialogTimeout = messageDialogTimeout,
                enableDVIRs = enableDVIRs!!,
                routeAssignmentMode = routeAssignmentMode,
                autoClockOutRadius = autoClockOutRadius,
                uiLockMode = uiMode,
                uiLockSpeedThreshold = uiSpeedThreshold ?: throw Util.missingProperty("uiLockSpeedThreshold", "app_ui_lock_speed_threshold", reader),
                allowDriverDismissBreak = allowDriverDismissBreak!!,
                shiftStartGeofence = shiftStartGeofence!!,
                allowDriverSetAutoDelivery = allowDriverAutoDelivery!!,
                preworkRouteEnabled = preworkRouteEnabled!!,
                preworkModeEnabled = preworkModeEnabled!!,
                proofOfDeliveryEnabled = proofOfDeliveryEnabled!!,
                preworkRestrictGeofence = preworkRestrictGeofence!!,
                primaryUser = primaryUser,
                allowSignatureRefused = allowSignatureRefused,
                multiDayShiftsEnabled = multiDayShiftsEnabled!!
            ).also {
                // Assigns only when the key was read, so an absent preferences key keeps whatever
                // value Customer sets itself, while an explicit null clears it.
                if (customerPreferencesIsSet) {
                    it.preferences = preferences
                }
            }
        } else {
            // Looks up the synthetic constructor Kotlin emits for default arguments: the declared
            // parameter types in order, then an Int mask and the DefaultConstructorMarker.
            // Primitive and boxed classes must match Customer's declaration exactly or the lookup
            // throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Customer::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, GPSRecordingPolicy::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, RouteAssignmentMode::class.java, Double::class.javaObjectType, String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, MessageUser::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the same order. For each bit still set in mask0, the constructor
            // discards the passed placeholder and uses the default; for example, an absent
            // has_subscribed leaves bit 6 set, so its false placeholder is ignored. Required
            // fields are still checked here.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                phone,
                street ?: throw Util.missingProperty("street", "street", reader),
                state,
                zipcode,
                hasSubscribed,
                enabledServices,
                gpsRecordingPolicy,
                stopTimeThreshold ?: throw Util.missingProperty("stopTimeThreshold", "stop_time_threshold", reader),
                deliveryCheckRadius ?: throw Util.missingProperty("deliveryCheckRadius", "delivery_check_radius", reader),
                messageDialogTimeout,
                enableDVIRs,
                routeAssignmentMode,
                autoClockOutRadius,
                uiMode,
                uiSpeedThreshold ?: throw Util.missingProperty("uiLockSpeedThreshold", "app_ui_lock_speed_threshold", reader),
                allowDriverDismissBreak,
                shiftStartGeofence,
                allowDriverAutoDelivery,
                preworkRouteEnabled,
                preworkModeEnabled,
                proofOfDeliveryEnabled,
                preworkRestrictGeofence,
                primaryUser,
                allowSignatureRefused,
                multiDayShiftsEnabled,
                mask0,
                /* DefaultConstructorMarker */ null
            ).also {
                // Same rule as the direct path: preferences is applied after construction only if
                // its key appeared.
                if (customerPreferencesIsSet) {
                    it.preferences = preferences
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Customer?
    ) {
        // This adapter never writes a null Customer itself; callers that need null output wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 28 keys in option order, under the same names fromJson reads, so the output
        // can be read back. Nullable fields pass through their adapters, and the writer's
        // serializeNulls setting decides whether a null value appears.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_.zipcode)
        writer.name("has_subscribed")
        booleanAdapter.toJson(writer, value_.hasSubscribed)
        writer.name("enabled_services")
        listOfSlugAdapter.toJson(writer, value_.enabledServices)
        writer.name("gps_recording_policy")
        gPSRecordingPolicyAdapter.toJson(writer, value_.gpsRecordingPolicy)
        writer.name("stop_time_threshold")
        intAdapter.toJson(writer, value_.stopTimeThreshold)
        writer.name("delivery_check_radius")
        intAdapter.toJson(writer, value_.deliveryCheckRadius)
        writer.name("message_dialog_timeout")
        nullableIntAdapter.toJson(writer, value_.messageDialogTimeout)
        writer.name("enable_dvirs")
        booleanAdapter.toJson(writer, value_.enableDVIRs)
        writer.name("route_assignment_mode")
        nullableRouteAssignmentModeAdapter.toJson(writer, value_.routeAssignmentMode)
        writer.name("auto_clock_out_radius")
        nullableDoubleAdapter.toJson(writer, value_.autoClockOutRadius)
        writer.name("app_ui_lock_mode")
        nullableStringAdapter.toJson(writer, value_.uiLockMode)
        writer.name("app_ui_lock_speed_threshold")
        longAdapter.toJson(writer,
                                value_.uiLockSpeedThreshold
        )
        writer.name("app_allow_driver_dismiss_break")
        booleanAdapter.toJson(writer, value_.allowDriverDismissBreak)
        writer.name("app_shift_start_geofence")
        booleanAdapter.toJson(writer, value_.shiftStartGeofence)
        writer.name("app_allow_driver_set_auto_delivery")
        booleanAdapter.toJson(writer, value_.allowDriverSetAutoDelivery)
        writer.name("app_route_data_in_prework_mode")
        booleanAdapter.toJson(writer, value_.preworkRouteEnabled)
        writer.name("app_start_in_prework_mode")
        booleanAdapter.toJson(writer, value_.preworkModeEnabled)
        writer.name("app_allow_enhanced_delivery_confirmation_setting")
        booleanAdapter.toJson(writer, value_.proofOfDeliveryEnabled)
        writer.name("app_require_geofence_to_start_work_in_prework_mode")
        booleanAdapter.toJson(writer, value_.preworkRestrictGeofence)
        writer.name("primary_user")
        nullableMessageUserAdapter.toJson(writer, value_.primaryUser)
        writer.name("app_signature_required_bypass")
        nullableBooleanAdapter.toJson(writer, value_.allowSignatureRefused)
        writer.name("multiDayShiftsEnabled")
        booleanAdapter.toJson(writer, value_.multiDayShiftsEnabled)
        writer.name("preferences")
        // preferences is written like any other field, even though reading sets it apart from the
        // constructor.
        nullableCustomerPreferencesAdapter.toJson(writer, value_.preferences)
        writer.endObject()
    }

    /**
     * Names this adapter when it is printed, for example in log or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Customer)".toString()
}
