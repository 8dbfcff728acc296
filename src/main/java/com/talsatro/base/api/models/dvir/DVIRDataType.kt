/*
 * Lists the kinds of DVIR data. Moshi reads and writes each constant by its @Json name, which
 * matches the value string the constant also carries.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json

enum class DVIRDataType(val value: String) {
    @Json(name = "boolean") BOOL("boolean"),
    @Json(name = "char") CHAR("char"),
    @Json(name = "number") NUMBER("number"),
    @Json(name = "char_list") CHAR_LIST("char_list"),
    @Json(name = "number_list") NUMBER_LIST("number_list"),
    @Json(name = "vehicle_selection") VEHICLE_SELECTION("vehicle_selection"),
    @Json(name = "") UNKNOWN(""),
}
