/*
 * Names five alcohol-delivery outcomes and gives each the string carried in its event field;
 * DEFAULT_TYPE holds the illegal-age-submission string.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

enum class AlcoholEventType(val event: String) {

    SOMEONE_ELSE_WANTS_TO_RECEIVE_ORDER("alcohol_delivery_someone_else_wants_to_receive_order"),

    SUPPORT_REQUESTED("alcohol_delivery_support_requested"),

    EXPIRED_ID_ATTEMPTED("alcohol_delivery_expired_id_attempted"),

    UNDER_AGE_ID_ATTEMPTED("alcohol_delivery_underage_id_attempted"),

    DEFAULT_TYPE("alcohol_delivery_age_illegal_submission")

}
