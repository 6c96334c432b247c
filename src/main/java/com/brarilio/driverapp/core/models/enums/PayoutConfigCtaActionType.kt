/*
 * Action types DEEPLINK and WEBVIEW, read by Gson from matching uppercase names.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PayoutConfigCtaActionType {
    @SerializedName("DEEPLINK")
    DEEPLINK,
    @SerializedName("WEBVIEW")
    WEBVIEW,
}
