/*
 * IllegalStateException with a fixed outdated-app message that can carry the Play Core
 * AppUpdateInfo, which is null when none is given.
 */
package com.brarilio.driverapp.appstart.exceptions

import com.google.android.play.core.appupdate.AppUpdateInfo

class AppUpdateRequiredException(
    val appUpdateInfo: AppUpdateInfo? = null
) : IllegalStateException("Application is outdated and an update is required!")
