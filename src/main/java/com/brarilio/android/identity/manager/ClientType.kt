/*
 * Client kinds, each with a fixed string value; UserAgentProvider picks the user agent product
 * name from the kind.
 */
package com.brarilio.android.identity.manager

enum class ClientType(val value: String) {
    DEFAULT("default"),
    DASHER("android_dasher"),
    CONSUMER("android_consumer"),
    CONSUMER_V2("android_cx_v2"),
    CAVIAR("android_cx_caviar"),
    MERCHANT("android_tablet"),
    SHOPPER("android_shopper"),
    MX_PORTAL("merchant_mobile_android")
}
