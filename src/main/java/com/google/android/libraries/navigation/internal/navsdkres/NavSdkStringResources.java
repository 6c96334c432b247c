/*
 * Collects R.string ids for NavSDK text under named int constants, so code refers to these fields
 * rather than to the generated R class.
 */
package com.google.android.libraries.navigation.internal.navsdkres;

import com.google.android.libraries.navigation.R;

/** NavSDK string resource ids. */
public final class NavSdkStringResources {
  /**
   * Each value is an id to be resolved through Android resources, not the text itself.
   */
  public static final int navSdkGotIt = R.string.NAV_SDK_GOT_IT;
  public static final int navSdkIAmIn = R.string.NAV_SDK_I_AM_IN;
  public static final int navSdkWelcomeToGoogleMapsNavigation =
      R.string.NAV_SDK_WELCOME_TO_GOOGLE_MAPS_NAVIGATION;
  public static final int navSdkDisclaimer = R.string.NAV_SDK_DISCLAIMER;
  public static final int navSdkPrivacyPolicy = R.string.NAV_SDK_PRIVACY_POLICY;
  public static final int navSdkLegalText = R.string.NAV_SDK_LEGAL_TEXT;
  public static final int navSdkTerms = R.string.NAV_SDK_TERMS;
  public static final int navSdkDefaultCompanyName = R.string.NAV_SDK_DEFAULT_COMPANY_NAME;
}
