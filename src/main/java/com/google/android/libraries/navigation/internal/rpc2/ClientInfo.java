/*
 * Builds one VehicleDetails record describing the device, locale and SDK when the class is first
 * loaded. It keeps the record in clientInfo for every request to reuse.
 */
package com.google.android.libraries.navigation.internal.rpc2;

import android.os.Build;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.route3.LocaleStrings;
import com.google.android.libraries.navigation.internal.vehicle.VehicleDetails;

/** Stores basic info about the client included in requests. */
public final class ClientInfo {
  /**
   * Set once in the static block and never rebuilt, so later changes to the locale are not
   * reflected.
   */
  public static final VehicleDetails clientInfo;

  static {
    at.b builder = (VehicleDetails.Builder) VehicleDetails.DEFAULT_INSTANCE.s();
    String country = LocaleStrings.getCountry2();
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    // getClass() throws NullPointerException for a null value; inside this static block that makes
    // class loading fail with ExceptionInInitializerError.
    country.getClass();
    ((VehicleDetails) builder.b_4).country = country;
    String language = LocaleStrings.getLanguage2();
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    language.getClass();
    ((VehicleDetails) builder.b_4).language = language;
    String navSdkVersion = NavigationApi.getNavSDKVersion();
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    navSdkVersion.getClass();
    ((VehicleDetails) builder.b_4).navSdkVersion = navSdkVersion;
    // With a RELEASE of "12" and an SDK_INT of 31, this produces "Android 12, API 31".
    String osVersion =
        String.format("Android %s, API %d", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    osVersion.getClass();
    ((VehicleDetails) builder.b_4).osVersion = osVersion;
    String deviceModel = Build.MODEL;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    deviceModel.getClass();
    ((VehicleDetails) builder.b_4).deviceModel = deviceModel;
    clientInfo = (VehicleDetails) (at) builder.t();
  }
}
