/*
 * Lists trace backends; each label appears in dispatcher log messages.
 */
package com.brarilio.android.performance

enum class BackendType (val type: String) {
    FIREBASE("firebase"),
    SENTRY("sentry")
}
