/*
 * Sets the fragment's presenter field to the given contract, replacing any earlier presenter.
 */
package com.brarilio.driverapp.ui.onDash.signature;

public final class PhoneHandOutInjector {
    public static void inject(PhoneHandOutFragment phoneHandOutFragment, SignatureContract signatureContract) {
        phoneHandOutFragment.presenter = signatureContract;
    }
}
