package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.MaskedPhoneManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogPresenter;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import dagger.internal.Preconditions;

public final class ContactDialogPresenterFactory {
    /**
     * Stateless: the presenter is built only through this static method. It passes the task
     * manager, masked phone manager, error message provider and resource provider in the module
     * method's order.
     */
    public static ContactDialogPresenter provideContactDialogPresenter(AppModule appComponent, TaskManager taskManager, MaskedPhoneManager maskedPhoneManager, ErrorMessageProvider errorMessageProvider, ResourceProvider resourceProvider) {
        ContactDialogPresenter provideContactDialogPresenter = appComponent.provideContactDialogPresenter(taskManager, maskedPhoneManager, errorMessageProvider, resourceProvider);
        Preconditions.checkNotNull(provideContactDialogPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideContactDialogPresenter;
    }
}
