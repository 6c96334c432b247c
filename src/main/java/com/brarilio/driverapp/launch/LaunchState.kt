package com.brarilio.driverapp.launch

enum class LaunchState(value: Int) {

    /**
     * The current and previous state hold this until the first transition.
     */
    UNDEFINED(0),

    /// Launching app.

    /// Running the launch step.
    LAUNCH_INITIALIZING(1),

    /// Waiting for retry() or cancel() call.
    LAUNCH_WAIT_FOR_USER_ACTION(2),

    /// Signing in automatically during launch.
    LAUNCH_SIGNIN_IN_PROGRESS(3),

    /// Running the start step during launch.
    LAUNCH_APP_STARTING(4),

    /// Waiting for a sign-in call such as signInOAuth().
    SIGNIN_WAIT_FOR_USER_ACTION(5),

    /// OAuth sign-in in progress.
    SIGNIN_IN_PROGRESS(6),

    /// Same as LAUNCH_APP_STARTING but for sign ins.
    SIGNIN_APP_STARTING(7),

    /**
     * This is reached only through onStarted().
     */
    APP_STARTED(8)
}
