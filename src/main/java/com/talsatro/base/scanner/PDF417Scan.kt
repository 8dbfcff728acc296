/*
 * Parses a scanned PDF417 label's raw bytes into a keyed map of shipping fields. The bytes become
 * hex, are cut into fields at separator bytes and decoded back to text. init then gives fixed
 * positions their keys and searches later fields for a weight and a state abbreviation, whose
 * neighbours supply city, street and recipient. Validity, logging and the getters all read that
 * one map.
 */
package com.talsatro.base.scanner

import app.logging.Logger2 as Logger
import region.StateProvider
import formatting.removeNonNumeric

class PDF417Scan(
    rawBytes: ByteArray,
    displayValue: String,
    type: Int
) : CameraScan(rawBytes, displayValue, type){
    /**
     * Each byte becomes exactly two lowercase hex digits (-1 gives "ff"), so chunked(2) below
     * stays aligned to byte boundaries.
     */
    private val hexString = rawBytes.joinToString("") { "%02x".format(it) }

    // Fields are separated by GS (1d) and RS (1e); each field is decoded from hex pairs back to text.
    private val fedExDataRaw : List<String> = hexString.chunked(2).joinToString("") { if (it == "1d" || it == "1e") "|" else it }.split("|").map{ sampleStr->
        sampleStr.chunked(2).map{
            // Each pair becomes one char by its byte value; adjacent separators yield empty fields
            // rather than being merged.
            it.toInt(16).toChar()
        }.joinToString("") { it.toString() }
    }

    val fedExData: Map<String, String>

    /**
     * Must come after hexString and fedExDataRaw, because Kotlin runs property initialisers and
     * init blocks in textual order.
     */
    init {
        val fedExData = mutableMapOf<String, String>()
        val states = StateProvider().states.map { it.abbreviation }
        var weightPos = -1
        var statePos = -1
        fedExDataRaw.forEachIndexed { index, s ->
            when (index) {
                0 -> {}
                1 -> fedExData["Carrier_data"] = s
                2 -> {
                    // Reduce the numeric postal code to five digits
                    val data = s.removeNonNumeric()
                    // Other lengths store no zip, so isValid fails; e.g. "1234567" gives "34567",
                    // and "12345678901" gives "345678901" and then "34567".
                    when (data.length) {
                        5 -> fedExData["recipient_zip"] = data
                        7 -> fedExData["recipient_zip"] = data.takeLast(5)
                        9 -> fedExData["recipient_zip"] = data.take(5)
                        11 -> fedExData["recipient_zip"] = data.takeLast(9).take(5)
                    }
                }
                3 -> fedExData["recipient_country_code"] = s
                4 -> fedExData["class_of_service"] = s
                5 -> fedExData["tracking_number"] = s
                6 -> fedExData["origin_carrier"] = s
                else -> {
                    // Only the first weight and first state are kept; a field ending in LB or LBS
                    // (case-sensitive) is never also tested as a state.
                    if (weightPos == -1 && WEIGHT_ABBREVIATIONS.any { s.endsWith(it) }) {
                        weightPos = index
                        fedExData["weight"] = s
                    } else if (statePos == -1 && s.length == 2 && states.any { it.equals(s, ignoreCase = true) }) {
                        statePos = index
                        fedExData["state"] = s
                        // Neighbours are read from fedExDataRaw by position whatever they contain,
                        // and are skipped only when out of range.
                        fedExDataRaw.getOrNull(index - 1)?.let { city ->
                            fedExData["city"] = city
                        }
                        fedExDataRaw.getOrNull(index - 2)?.let { address ->
                            fedExData["street_address"] = address
                        }
                        fedExDataRaw.getOrNull(index + 1)?.let { recipientName ->
                            fedExData["recipient"] = recipientName
                        }
                    }
                }
            }
        }
        this.fedExData = fedExData
    }

    /**
     * Falls back to the inherited raw string when no sixth field was parsed.
     */
    override val trackingNumber: String
        get() = fedExData["tracking_number"] ?: rawString

    fun displayableData(): String {
        // Absent keys interpolate as the text "null", so partial maps still format.
        val cityStateZip = "${fedExData["city"]}, ${fedExData[
            "state"
        ]} ${fedExData[
            "recipient_zip"
        ]}"
        return "${fedExData["recipient"]}\n${fedExData["street_address"]}\n$cityStateZip"
    }

    fun getRecipientStreet() = fedExData["street_address"]
    fun getRecipientZip() = fedExData["recipient_zip"]
    fun getRecipientCity() = fedExData["city"]
    fun getRecipientState() = fedExData["state"]
    fun getRecipientName() = fedExData["recipient"]
    override fun isValid() : Boolean {
        // Weight and positions 1, 3, 4 and 6 are not required.
        return !REQUIRED_FIELDS.any{ fedExData[it] == null }
    }

    override fun log(){
        val rawHex = "Scan -> $hexString"
        val raw = "Scan -> ${fedExDataRaw.joinToString(separator = "|") { it }}"
        val mapLog = "Scan -> ${fedExData.toList().joinToString(separator = ", ") { "${it.first}:${it.second}" }}"
        // The same three lines are written, at info level when valid and warning level otherwise.
        if (isValid()) {
            Logger.i(rawHex)
            Logger.i(raw)
            Logger.i(mapLog)
        } else {
            Logger.w(rawHex)
            Logger.w(raw)
            Logger.w(mapLog)
        }
    }
    /**
     * init writes its keys as string literals, so these constants must stay equal to them.
     */
    companion object{
        const val RECIPIENT = "recipient"
        const val STREET_ADDRESS = "street_address"
        const val CITY = "city"
        const val STATE = "state"
        const val RECIPIENT_ZIP = "recipient_zip"
        const val RECIPIENT_COUNTRY_CODE = "recipient_country_code"
        const val CLASS_OF_SERVICE = "class_of_service"
        const val CARRIER_DATA = "Carrier_data"
        const val TRACKING_NUMBER = "tracking_number"
        const val ORIGIN_CARRIER = "origin_carrier"
        const val PACKAGE_WEIGHT = "weight"
        const val CROSS_MATCH = "cross_match"
        private val REQUIRED_FIELDS = listOf(RECIPIENT_ZIP,
            TRACKING_NUMBER, STREET_ADDRESS, STATE, CITY)
        private val WEIGHT_ABBREVIATIONS = listOf("LB", "LBS")
    }
}
