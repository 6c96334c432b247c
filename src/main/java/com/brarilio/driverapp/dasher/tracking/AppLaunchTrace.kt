package com.brarilio.driverapp.dasher.tracking

import com.brarilio.android.logging.Logger

/**
 * Each stop method records where the launch ended as the "flow" attribute. Only the first one
 * called while the trace is active sends it.
 */
class AppLaunchTrace : CustomTrace("app_launch") {

    /**
     * Stops this trace when the app goes to the background.
     */
    fun stopInBackground() {
        // If the trace was never started, or another stop method already ended it, nothing is
        // sent.
        if (isActive()) {
            addAttributeAndStop("flow", "background_interrupted")
        } else {
            // Only log; no attribute is added.
            Logger.debug("AppLaunchTrace", "AppLaunchTrace is not active so can not be stopped on app background")
        }
    }

    /**
     * Stops this trace in the launcher screen.
     */
    fun stopInLauncher() {
        if (isActive()) {
            addAttributeAndStop("flow", "launcher_screen")
        } else {
            // Only log; no attribute is added.
            Logger.debug("AppLaunchTrace", "AppLaunchTrace is not active so can not be stopped in launcher")
        }
    }

    /**
     * Stops this trace in the main screen.
     */
    fun stopInMain() {
        if (isActive()) {
            addAttributeAndStop("flow", "main_screen")
        } else {
            // Only log; no attribute is added.
            Logger.debug("AppLaunchTrace", "AppLaunchTrace is not active so can not be stopped in main")
        }
    }

    /**
     * Stops this trace in an "on a dash" screen.
     */
    fun stopOnDashScreen() {
        if (isActive()) {
            addAttributeAndStop("flow", "on_a_dash_screen")
        } else {
            // Only log; no attribute is added.
            Logger.debug("AppLaunchTrace", "AppLaunchTrace is not active so can not be stopped in on a dash")
        }
    }
}
