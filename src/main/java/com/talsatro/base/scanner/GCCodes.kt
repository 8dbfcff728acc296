/*
 * Holds fixed tables of carrier status codes as GCCode values, grouped into plain delivery,
 * pickup, location-specific delivery and signature-refused lists. A few entries are also exposed
 * on their own and the same instances sit inside the lists, so a caller can preselect a preset and
 * still match it against list entries. Flags such as isAttempted and location are set per entry,
 * and DeliveryCode entries that omit them take false and an empty location. Everything is built
 * once, top to bottom, when the object is first accessed.
 */
package com.talsatro.base.scanner

/**
 * All delivery and pickup carrier codes. Use [GCCode] to hold codes information.
 */
object GCCodes {
    /**
     * Appended after the location sentence of every signature-refused description; for example,
     * code 1020 reads "Delivered to Customer. Signature Unavailable."
     */
    private const val signatureRefusedText = "Signature Unavailable."

    /**
     * Has no location, so its hasLocation is false. Like the other presets, it must stay declared
     * above any list that includes it, because the object initializes properties in order.
     */
    val happySignatureRes = DeliveryCode("13", "Residential Delivery with Signature")
    /**
     * The same instance appears in both deliveryCodes and fdcCodes, and its location "Other
     * Location" makes hasLocation true.
     */
    val happyRes = DeliveryCode("14", "Residence - Driver Release", location = "Other Location")
    /**
     * Placed first in pickupCodes.
     */
    val happyPickup = PickupCode("1030", "Package Picked Up")

    /**
     * Codes are strings, so "01" and "1" would be different codes. Entries marked isAttempted =
     * true record a failed or delayed delivery, while the rest count as completed or handed-off
     * outcomes. The list runs in ascending numeric order of code.
     */
    val deliveryCodes: List<GCCode> = listOf(
        DeliveryCode("01", "Customer Security Delay", isAttempted = true),
        DeliveryCode("02", "Incorrect Recipient Address", isAttempted = true),
        DeliveryCode("03", "Unable to Locate - Recipient Address", isAttempted = true),
        DeliveryCode("04", "Non-Residential Recipient Not In", isAttempted = true),
        DeliveryCode("05", "Counter Delivery"),
        DeliveryCode("06", "Package Refused By Recipient", isAttempted = true),
        DeliveryCode("07", "Res Recip. Not In, Unable to Indir/DrRel", isAttempted = true),
        DeliveryCode("09", "Delivery to a business"),
        happySignatureRes,
        happyRes,
        DeliveryCode("18", "Misdelivered Package Delivered to Correct Recip"),
        DeliveryCode("19", "Indirect Delivery"),
        DeliveryCode("20", "Package Picked up"),
        DeliveryCode("21", "Business Driver Release"),
        DeliveryCode("23", "Remote Delivery Service"),
        DeliveryCode("25", "Tendered to US Postal Service"),
        DeliveryCode("26", "RTS Package - Delivered to Shipper"),
        DeliveryCode("27", "Package Not Delivered - No Attempt", isAttempted = true),
        DeliveryCode("28", "Tendered to Interline Carrier"),
        DeliveryCode("29", "Call Tag Package Pickup"),
        DeliveryCode("82", "Local Weather Delay", isAttempted = true),
        DeliveryCode("95", "Transfer Custodial Control"),
        DeliveryCode("251", "Tendered to Canada Post"),
        DeliveryCode("252", "PO Box or Rural Route Tendered to Canada Post"),
        DeliveryCode("253", "Air Restricted Interline"),
        DeliveryCode("254", "Unable to Access", isAttempted = true),
        DeliveryCode("1007", "Driver Did Not Pick Up", isAttempted = true),
        DeliveryCode("1008", "Late Delivery Attempt", isAttempted = true),
        DeliveryCode("1009", "No Secure Location", isAttempted = true),
        DeliveryCode("1010", "No Signature Acquired", isAttempted = true),
        DeliveryCode("1011", "Package Damaged On Route / During Delivery", isAttempted = true),
        DeliveryCode("1012", "Conditions Are Not Safe For Delivery", isAttempted = true),
        DeliveryCode("1013", "Holiday", isAttempted = true),
        DeliveryCode("1014", "Road Blocked - Driver unable to get to door due to road being blocked", isAttempted = true)
    )
    /**
     * Every entry except happyPickup is marked isAttempted = true.
     */
    val pickupCodes: List<GCCode> = listOf(
        happyPickup,
        PickupCode("1031", "Customer Refused Pickup", isAttempted = true),
        PickupCode("1032", "Weather Conditions Are Not Safe For Pickup", isAttempted = true),
        PickupCode("1033", "Address Not Found", isAttempted = true),
        PickupCode("1034", "Pickup was not attempted", isAttempted = true),
        PickupCode("1035", "Return Package is Not Available", isAttempted = true),
        PickupCode("1036", "Business Close Before 5", isAttempted = true),
        PickupCode("1037", "Customer Requested Future Pickup", isAttempted = true),
        PickupCode("1038", "Holiday", isAttempted = true)
    )
    /**
     * Every entry here, happyRes included, carries a non-empty location, so hasLocation is true
     * for all nine.
     */
    val fdcCodes: List<GCCode> = listOf(
        DeliveryCode("1000", "Delivered to Customer", location = "Customer"),
        DeliveryCode("1001", "Delivered to Front Door", location = "Front Door"),
        DeliveryCode("1002", "Delivered to Backdoor", location = "Backdoor"),
        DeliveryCode("1003", "Delivered to Sidedoor", location = "Sidedoor"),
        DeliveryCode("1004", "Delivered to Locker/LockBox", location = "Locker/LockBox"),
        DeliveryCode("1005", "Delivered to Mailroom", location = "Mailroom"),
        DeliveryCode("1006", "Delivered to Receptionist", location = "Receptionist"),
        happyRes,
        DeliveryCode("1040", "Delivered to Property Entrance", location = "Property Entrance")
    )

    /**
     * Code 1027 with description "Other Location. Signature Unavailable." and location "Other"; it
     * is also the eighth entry of fdcSignatureRefusedCodes.
     */
    val defaultSignatureRefused = SignatureRefusedCode("1027", "Other Location. $signatureRefusedText", location = "Other", signatureRefused = true)
    /**
     * Mirrors fdcCodes location by location (1020 Customer through 1028 Property Entrance), each
     * description ending in signatureRefusedText.
     */
    val fdcSignatureRefusedCodes: List<GCCode> = listOf(
        SignatureRefusedCode("1020", "Delivered to Customer. $signatureRefusedText", location = "Customer"),
        SignatureRefusedCode("1021", "Delivered to Front Door. $signatureRefusedText", location = "Front Door"),
        SignatureRefusedCode("1022", "Delivered to Backdoor. $signatureRefusedText", location = "Backdoor"),
        SignatureRefusedCode("1023", "Delivered to Sidedoor. $signatureRefusedText", location = "Sidedoor"),
        SignatureRefusedCode("1024", "Delivered to Locker/LockBox. $signatureRefusedText", location = "Locker/LockBox"),
        SignatureRefusedCode("1025", "Delivered to Mailroom. $signatureRefusedText", location = "Mailroom"),
        SignatureRefusedCode("1026", "Delivered to Receptionist. $signatureRefusedText", location = "Receptionist"),
        defaultSignatureRefused,
        SignatureRefusedCode("1028", "Delivered to Property Entrance. $signatureRefusedText", location = "Property Entrance", signatureRefused = true)
    )

    // region Private holder
    private const val LOCATION_CUSTOMER = "Customer"
    /**
     * These hold the same text as the location arguments written out in fdcCodes and
     * fdcSignatureRefusedCodes.
     */
    private const val LOCATION_FRONT_DOOR = "Front Door"
    private const val LOCATION_BACK_DOOR = "Backdoor"
    private const val LOCATION_SIDE_DOOR = "Sidedoor"
    private const val LOCATION_LOCKER = "Locker/LockBox"
    private const val LOCATION_MAIL_ROOM = "Mailroom"
    private const val LOCATION_RECEPTIONIST = "Receptionist"
    private const val LOCATION_OTHER = "Other"
    private const val LOCATION_PROPERTY_ENTRANCE = "Property Entrance"
    /**
     * Each DELIVERED_TO_ value joins "Delivered to " with a location constant, for example
     * "Delivered to Front Door".
     */
    private const val DELIVERED_TO_CUSTOMER = "Delivered to $LOCATION_CUSTOMER"
    private const val DELIVERED_TO_FRONT_DOOR = "Delivered to $LOCATION_FRONT_DOOR"
    private const val DELIVERED_TO_BACK_DOOR = "Delivered to $LOCATION_BACK_DOOR"
    private const val DELIVERED_TO_SIDE_DOOR = "Delivered to $LOCATION_SIDE_DOOR"
    private const val DELIVERED_TO_LOCKER = "Delivered to $LOCATION_LOCKER"
    private const val DELIVERED_TO_MAIL_ROOM = "Delivered to $LOCATION_MAIL_ROOM"
    private const val DELIVERED_TO_RECEPTIONIST = "Delivered to $LOCATION_RECEPTIONIST"
    private const val DELIVERED_TO_PROPERTY_ENTRANCE = "Delivered to $LOCATION_PROPERTY_ENTRANCE"
    // endregion
}
