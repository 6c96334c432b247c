/*
 * Writes the supplied ChatHolderViewModel factory into the activity's viewModelFactory field
 * without any check.
 */
package com.brarilio.driverapp.ui.chat.holder;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CustomDDChatHolderActivityInjector {
    public static void injectViewModelFactory(CustomDDChatHolderActivity instance,
            ViewModelFactory<ChatHolderViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
