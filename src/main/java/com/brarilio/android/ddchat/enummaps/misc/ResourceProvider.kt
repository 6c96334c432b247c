/*
 * Resolves string resources through the context given at construction.
 */
package com.brarilio.android.ddchat.enummaps.misc

import android.content.Context

class ResourceProvider(applicationContext: Context) {

    private val context = applicationContext

    fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
