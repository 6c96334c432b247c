package com.brarilio.driverapp.launch.errors

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * An exception to be thrown if we detect the Dasher is on an outdated version of the app.
 * This means the user should be halted until they update.
 */
class AppOutdatedException(val updateInfo: AppUpdateInfo? = null) :
    IllegalStateException("Application is outdated and an update is required!")
