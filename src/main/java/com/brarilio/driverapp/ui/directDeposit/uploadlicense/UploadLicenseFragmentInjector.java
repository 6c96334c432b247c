/*
 * Assigns the fragment's package-private presenter and image loader fields, so it must stay in the
 * fragment's package for that access to compile.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import com.brarilio.driverapp.analytics.BitmapUtils;

public final class UploadLicenseFragmentInjector {
  public static void injectImageLoader(UploadLicenseFragment instance, BitmapUtils imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(UploadLicenseFragment instance, UploadLicensePresenter presenter) {
    instance.presenter = presenter;
  }
}
