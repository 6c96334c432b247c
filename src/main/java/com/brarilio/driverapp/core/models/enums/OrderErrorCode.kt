package com.brarilio.driverapp.core.models.enums

/**
 * Order error codes; valueOf on an unlisted name throws IllegalArgumentException.
 */
enum class OrderErrorCode {
    ORDER_NOT_FOUND,
    ORDER_SHIFT_ID_NOT_MATCH,
    ORDER_COMPLETED,
    ORDER_CANCELLED,
    INTERNAL_ERROR,
    BARCODE_ITEM_NOT_FOUND,
    ORDER_ITEM_NOT_FOUND
}
