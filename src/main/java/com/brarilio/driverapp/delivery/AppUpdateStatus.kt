/*
 * Lists the outcomes of an in-app update check. attachAppUpdateInfo stores an AppUpdateInfo on the
 * chosen constant and returns that same constant, so a caller can set a status and its info in one
 * expression.
 */
package com.brarilio.driverapp.delivery

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Represents the possible statuses of an in-app update request
 */
enum class AppUpdateStatus {
    BLOCKING_CURRENT_VERSION_NOT_SUPPORTED,
    BLOCKING_UPDATE_FROM_PLAYSTORE_NEEDED,
    WARNING_UPDATE_AVAILABLE,
    UP_TO_DATE;

    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Returns null until attachAppUpdateInfo has been called on this constant.
     */
    fun getAppUpdateInfo(): AppUpdateInfo? {
        return appUpdateInfo
    }

    fun attachAppUpdateInfo(appUpdateInfo: AppUpdateInfo): AppUpdateStatus {
        this.appUpdateInfo = appUpdateInfo
        return this
    }
}
