/*
 * Step states, each paired with its snake_case status string.
 */
package com.brarilio.driverapp.tasks.enums

enum class StepStatus(val status: String) {
    NONE(status = "none"),
    PICKING_UP(status = "picking_up"),
    DROPPING_OFF(status = "dropping_off"),
    RETURNING(status = "returning")
}
