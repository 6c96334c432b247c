/*
 * Supplies a lifecycle owner on demand, which may be null.
 */
package com.brarilio.android.ddchat.enummaps.misc

import androidx.lifecycle.LifecycleOwner

/**
 * Provides a [LifecycleOwner].
 */
interface LifecycleOwnerProvider {
    fun getLifecycleOwner(): LifecycleOwner?
}
