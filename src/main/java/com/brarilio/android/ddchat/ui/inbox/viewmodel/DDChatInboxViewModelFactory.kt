/*
 * Every create call returns a new DDChatInboxViewModel, cast to the requested type.
 */
package com.brarilio.android.ddchat.ui.inbox.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DDChatInboxViewModelFactory() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DDChatInboxViewModel() as T
    }
}
