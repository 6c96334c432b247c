package com.brarilio.driverapp.bypass

/**
 * The steps of a delivery that support can let a dasher skip (commando mode); typeName is the
 * name the bypass is reported under.
 */
enum class BypassType(val typeName: String) {
    BARCODE_SCAN("barcode_scan"),
    PARKING_DETAILS("parking_details"),
    CATERING_SETUP("catering_setup"),
    DELIVERY_SIGNATURE("delivery_signature"),
    ALCOHOL_ID_CHECK("alcohol_id_check"),
    MX_GEOFENCE("mx_geofence"),
    CX_GEOFENCE("cx_geofence"),
    PRE_DASH_TIME_SLOTS("pre_dash_time_slots")
}
