/*
 * Assigns the presenter straight into the fragment's package-private field.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

public final class TakePhotoFragmentInjector {
    public static void inject(TakePhotoFragment instance, TakePhotoPresenter presenter) {
        instance.presenter = presenter;
    }
}
