/*
 * Injects the presenter and helpers into an UploadLicenseFragment.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

public interface UploadLicenseComponent {
    void inject(UploadLicenseFragment fragment);
}
