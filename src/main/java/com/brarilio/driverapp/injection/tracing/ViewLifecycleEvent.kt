package com.brarilio.driverapp.injection.tracing

/**
 * View Lifecycle event names
 */
enum class ViewLifecycleEvent(val value: String) {
    // event name for when view has been created.
    ON_VIEW_CREATED("on_view_created");
}
