/*
 * Builds a User-Agent string of the form name/version (Android release; manufacturer model), where
 * the name comes from the ClientType and the version from the app's package info.
 */
package com.brarilio.android.identity.switchmap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.logging.Logger

class UserAgentProvider(private val applicationContext: Context) {

    /**
     * Falls back to an empty version, after logging, if the app's own package is not found.
     */
    private fun getVersionName(): String {
        return try {
            val packageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logException(e)
            ""
        }
    }

    private fun getDeviceInfo(): String {
        return "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
    }

    private fun buildUserAgent(id: String): String {
        // The version is read from the package manager on every call, not cached.
        return "$id/${getVersionName()} (${getDeviceInfo()})"
    }

    /**
     * Both consumer types share one product name, and DEFAULT falls to the else branch's common
     * name.
     */
    fun getUserAgent(clientLayout: ClientType): String {
        return when (clientLayout) {
            ClientType.CONSUMER, ClientType.CONSUMER_V2 -> buildUserAgent("ExampleConsumer")
            ClientType.CAVIAR -> buildUserAgent("ExampleGourmet")
            ClientType.DASHER -> buildUserAgent("ExampleDasher")
            ClientType.MERCHANT -> buildUserAgent("ExampleMerchant")
            ClientType.SHOPPER -> buildUserAgent("ExampleShopper")
            ClientType.MX_PORTAL -> buildUserAgent("AndroidMxMobileApp")
            else -> buildUserAgent("ExampleCommon")
        }
    }
}
