package com.brarilio.driverapp.bypass

/**
 * The steps a dasher can skip while bypass mode is on; typeName is the value analytics sends.
 */
enum class BypassType(val typeName: String) {
    ALCOHOL_ID_CHECK("alcohol_id_check"),
    BARCODE_SCAN("barcode_scan"),
    CATERING_SETUP("catering_setup"),
    CX_GEOFENCE("cx_geofence"),
    DELIVERY_SIGNATURE("delivery_signature"),
    MX_GEOFENCE("mx_geofence"),
    PARKING_DETAILS("parking_details"),
    PRE_DASH_TIME_SLOTS("pre_dash_time_slots"),
    PRE_DASH_STARTING_POINTS("pre_dash_starting_points")
}
