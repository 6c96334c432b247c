/*
 * Static setters that place a DasherStateManager and a DasherRedCardViewModel factory into
 * RequestPhysicalRedCardActivity's package-private fields; each call overwrites its field, and
 * neither setter checks for null.
 */
package com.brarilio.driverapp.ui.redCard;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RequestRedCardMembersInjector {
    public static void setCardRepository(RequestPhysicalRedCardActivity requestPhysicalRedCardActivity, DasherStateManager repository) {
        requestPhysicalRedCardActivity.dasherStateManager = repository;
    }

    public static void setViewModelProvider(RequestPhysicalRedCardActivity requestPhysicalRedCardActivity, ViewModelFactory<DasherRedCardViewModel> viewModelProvider) {
        requestPhysicalRedCardActivity.viewModelFactory = viewModelProvider;
    }
}
