/*
 * Pairs a detected MotionType with its integer confidence for CollectorLocation.create.
 */
package com.brarilio.driverapp.core.requests.bodies

import com.brarilio.driverapp.core.models.enums.MotionType

data class DetectedMotion(
    val type: MotionType,
    val confidence: Int
)
