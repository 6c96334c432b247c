/*
 * Writes a ViewModelFactory into a RedCardNotAddedBottomSheet's package-private viewModelFactory
 * field, overwriting any earlier value.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RedCardMembersInjector {
    public static void setViewModelProvider(RedCardNotAddedBottomSheet redCardBottomSheet, ViewModelFactory<RedCardNotAddedViewModel> viewModelProvider) {
        redCardBottomSheet.viewModelFactory = viewModelProvider;
    }
}
