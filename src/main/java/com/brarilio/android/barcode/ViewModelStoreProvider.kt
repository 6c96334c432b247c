/*
 * Adapts an owner supplier into a function that yields that owner's ViewModelStore.
 */
package com.brarilio.android.barcode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The owner is fetched on each call, not captured at construction.
        return ownerProducer().viewModelStore
    }
}
