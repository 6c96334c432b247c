/*
 * Builds the login screen's view model on each create call, wiring the identity service,
 * advertising-id lookup, cookie helper and device-id provider from the shared app context.
 */
package com.brarilio.android.identity.ui

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.core.CommonCore
import com.brarilio.android.core.deviceid.DeviceIdProvider
import com.brarilio.android.identity.Identity
import com.brarilio.android.identity.switchmap.AdvertisingIdProvider
import com.brarilio.android.identity.switchmap.CookieHelper

class LoginViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val context = CommonCore.getAppContext()

        // create the dependencies for logging in
        val identityManager = Identity().requireService()
        val gmsHelper = AdvertisingIdProvider(applicationContext = context)
        // The helper wraps the process-wide WebView cookie store, so cookies set before login
        // reach the WebView.
        val cm = CookieManager.getInstance()
        val cookieHelper = CookieHelper(cm)
        val ddDeviceUtils = DeviceIdProvider(context)

        // modelClass is never checked, so every request yields a LoginViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        return LoginViewModel(identityManager, gmsHelper, cookieHelper, ddDeviceUtils) as T
    }
}
