/*
 * Immutable record of nine request-log values: requestType plus eight others that may be null,
 * returned in declaration order by ab's accessors a through i. Instances are built through the
 * package-private constructor, which discards its trailing byte and passes the rest to the private
 * one. equals, hashCode and toString all work from the field values, so an instance equals any ab
 * whose accessors return matching values.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.codes.ad;
import com.google.android.libraries.navigation.internal.codes.y;
import com.google.android.libraries.navigation.internal.navproto.aj;
import com.google.android.libraries.navigation.internal.navproto.as;
import com.google.android.libraries.navigation.internal.navproto.au;
import com.google.android.libraries.navigation.internal.navproto.o_2;
import com.google.android.libraries.navigation.internal.navproto.t;

final class l_2 extends ab {
  /**
   * equals and hashCode call this field's methods directly, so both throw NullPointerException if
   * it is null. Neither constructor checks it.
   */
  private final ad requestType;
  private final aj navigationSDKParams;
  private final au placesheetParams;
  private final t freeScrollingBottomSheetParams;
  private final as notificationBlockChange;
  private final com.google.android.libraries.navigation.internal.aan.a arParams;
  private final y streetViewData;
  private final o_2 evChargingIntentInteractionMetadata;
  private final com.google.android.libraries.navigation.internal.aal.g_2.a geoPhotoData;

  /**
   * Stores the nine values exactly as given, with no null checks; it is reached only through the
   * package-private constructor below.
   */
  private l_2(
      ad requestType,
      aj navigationSDKParams,
      au placesheetParams,
      t freeScrollingBottomSheetParams,
      as notificationBlockChange,
      com.google.android.libraries.navigation.internal.aan.a arParams,
      y streetViewData,
      o_2 evChargingIntentInteractionMetadata,
      com.google.android.libraries.navigation.internal.aal.g_2.a geoPhotoData) {
    this.requestType = requestType;
    this.navigationSDKParams = navigationSDKParams;
    this.placesheetParams = placesheetParams;
    this.freeScrollingBottomSheetParams = freeScrollingBottomSheetParams;
    this.notificationBlockChange = notificationBlockChange;
    this.arParams = arParams;
    this.streetViewData = streetViewData;
    this.evChargingIntentInteractionMetadata = evChargingIntentInteractionMetadata;
    this.geoPhotoData = geoPhotoData;
  }

  @Override
  public ad a() {
    return requestType;
  }

  @Override
  public aj b() {
    return navigationSDKParams;
  }

  @Override
  public au c() {
    return placesheetParams;
  }

  @Override
  public t d() {
    return freeScrollingBottomSheetParams;
  }

  @Override
  public as e() {
    return notificationBlockChange;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ab) {
      ab that = (ab) o;
      // requestType is compared directly. For each of the other fields, a null matches only when
      // the other object's accessor also returns null, and otherwise the comparison is delegated
      // to that field's equals. Going through ab's accessors lets a different ab implementation
      // compare equal.
      return this.requestType.equals(that.a())
          && (this.navigationSDKParams == null
              ? that.b() == null
              : this.navigationSDKParams.equals(that.b()))
          && (this.placesheetParams == null
              ? that.c() == null
              : this.placesheetParams.equals(that.c()))
          && (this.freeScrollingBottomSheetParams == null
              ? that.d() == null
              : this.freeScrollingBottomSheetParams.equals(that.d()))
          && (this.notificationBlockChange == null
              ? that.e() == null
              : this.notificationBlockChange.equals(that.e()))
          && (this.arParams == null
              ? that.f() == null
              : this.arParams.equals(that.f()))
          && (this.streetViewData == null
              ? that.g() == null
              : this.streetViewData.equals(that.g()))
          && (this.evChargingIntentInteractionMetadata == null
              ? that.h() == null
              : this.evChargingIntentInteractionMetadata.equals(that.h()))
          && (this.geoPhotoData == null
              ? that.i() == null
              : this.geoPhotoData.equals(that.i()));
    }
    return false;
  }

  @Override
  public com.google.android.libraries.navigation.internal.aan.a f() {
    return arParams;
  }

  @Override
  public y g() {
    return streetViewData;
  }

  @Override
  public o_2 h() {
    return evChargingIntentInteractionMetadata;
  }

  @Override
  public com.google.android.libraries.navigation.internal.aal.g_2.a i() {
    return geoPhotoData;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, with null fields contributing 0
    // so that objects equal under equals also hash alike. With all eight optional fields null,
    // only requestType's hash changes h$, and the remaining eight steps just multiply by 1000003,
    // with int overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= requestType.hashCode();
    h$ *= 1000003;
    h$ ^= (navigationSDKParams == null) ? 0 : navigationSDKParams.hashCode();
    h$ *= 1000003;
    h$ ^= (placesheetParams == null) ? 0 : placesheetParams.hashCode();
    h$ *= 1000003;
    h$ ^= (freeScrollingBottomSheetParams == null) ? 0 : freeScrollingBottomSheetParams.hashCode();
    h$ *= 1000003;
    h$ ^= (notificationBlockChange == null) ? 0 : notificationBlockChange.hashCode();
    h$ *= 1000003;
    h$ ^= (arParams == null) ? 0 : arParams.hashCode();
    h$ *= 1000003;
    h$ ^= (streetViewData == null) ? 0 : streetViewData.hashCode();
    h$ *= 1000003;
    h$ ^= (evChargingIntentInteractionMetadata == null) ? 0 : evChargingIntentInteractionMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (geoPhotoData == null) ? 0 : geoPhotoData.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Prints all nine fields in declaration order under the RequestLogParams label; string
    // concatenation renders absent fields as null.
    return "RequestLogParams{"
        + "requestType=" + requestType + ", "
        + "navigationSDKParams=" + navigationSDKParams + ", "
        + "placesheetParams=" + placesheetParams + ", "
        + "freeScrollingBottomSheetParams=" + freeScrollingBottomSheetParams + ", "
        + "notificationBlockChange=" + notificationBlockChange + ", "
        + "arParams=" + arParams + ", "
        + "streetViewData=" + streetViewData + ", "
        + "evChargingIntentInteractionMetadata=" + evChargingIntentInteractionMetadata + ", "
        + "geoPhotoData=" + geoPhotoData
        + "}";
  }

  /**
   * The byte parameter is never read; all other arguments pass unchanged, in the same order, to
   * the private constructor.
   */
  l_2(
      ad requestType,
      aj navigationSDKParams,
      au placesheetParams,
      t freeScrollingBottomSheetParams,
      as notificationBlockChange,
      com.google.android.libraries.navigation.internal.aan.a arParams,
      y streetViewData,
      o_2 evChargingIntentInteractionMetadata,
      com.google.android.libraries.navigation.internal.aal.g_2.a geoPhotoData,
      byte ignored) {
    this(requestType, navigationSDKParams, placesheetParams, freeScrollingBottomSheetParams,
        notificationBlockChange, arParams, streetViewData, evChargingIntentInteractionMetadata,
        geoPhotoData);
  }

}
