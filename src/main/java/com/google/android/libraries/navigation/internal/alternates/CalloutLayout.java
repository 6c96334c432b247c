/*
 * Assembles the ordered entries of one route callout for a traffic item: an icon entry and a title
 * entry, plus the caller's calloutEntry and an entry carrying a label style from CalloutStyles
 * when the item has a span. A per-type setting read from uiSettings can suppress the whole list.
 * The order of the four entries depends on the span's position and a configuration check. getLabel
 * chooses the text that keys the label style.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.adm.ax;
import com.google.android.libraries.navigation.internal.navevents2.ad;
import com.google.android.libraries.navigation.internal.navevents2.n_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.proto.bc;
import com.google.android.libraries.navigation.internal.zv.dy;

public final class CalloutLayout {
  private final com.google.android.libraries.navigation.internal.cz.b uiSettings;

  public CalloutLayout(com.google.android.libraries.navigation.internal.cz.b uiSettings) {
    this.uiSettings = uiSettings;
  }

  /**
   * Returns an empty list when the item's type is switched off. Otherwise the list starts with
   * iconEntry and has either two entries or four, and only the four-entry form includes
   * calloutEntry.
   */
  public dy<ax> getCalloutEntries(
      Configuration configuration,
      ad.c traffic,
      CalloutStyles calloutStyles,
      bc icon,
      ax calloutEntry,
      boolean roundedNearestSeconds,
      boolean night) {
    ad.c.c_2 type = ad.c.c_2.a(traffic.b);
    // A type code that a() cannot map gives null, which is treated as TYPE_UNKNOWN so the gate
    // always receives a value.
    if (!isEnabledFor(type == null ? ad.c.c_2.TYPE_UNKNOWN : type)) {
      return dy.g();
    }

    at.b iconBuilder = icon.c();
    if (iconBuilder.c_3) {
      iconBuilder.p();
      iconBuilder.c_3 = false;
    }
    ax iconMessage = (ax) iconBuilder.b_4;
    iconMessage.a |= 0x10;
    iconMessage.f = true;
    // Only the icon entry gets f with presence bit 0x10; the title entry is built from a second
    // icon.c() builder and sets just its title.
    ax iconEntry = (ax) iconBuilder.t();

    at.b titleBuilder = icon.c();
    String title = traffic.c_3;
    if (titleBuilder.c_3) {
      titleBuilder.p();
      titleBuilder.c_3 = false;
    }
    ax titleMessage = (ax) titleBuilder.b_4;
    title.getClass();
    titleMessage.a |= 1;
    titleMessage.b = title;
    ax titleEntry = (ax) titleBuilder.t();

    // Only when bit 4 of a_6 is set is the span in d read; otherwise control falls through to the
    // two-entry result.
    if ((traffic.a_6 & 4) != 0) {
      bc countStyle =
          calloutStyles.getLabelStyle(
              getLabel(traffic.d == null ? ad.c.a.e : traffic.d, roundedNearestSeconds), night);
      at.b vehicleIconBuilder = (ax.a) ax.h.s();
      int styleId = countStyle.a();
      if (vehicleIconBuilder.c_3) {
        vehicleIconBuilder.p();
        vehicleIconBuilder.c_3 = false;
      }
      ax vehicleIconMessage = (ax) vehicleIconBuilder.b_4;
      vehicleIconMessage.a |= 2;
      vehicleIconMessage.c = styleId;
      ax vehicleIconEntry = (ax) vehicleIconBuilder.t();

      ad.c.a.a_2 spanPos =
          ad.c.a.a_2.a((traffic.d == null ? ad.c.a.e : traffic.d).c_3);
      // START and END mirror each other: with START and oo.v.a(configuration) true the order is
      // icon, title, callout, vehicle, and END gives that order when the check is false. Any other
      // position, including an unmapped one, reaches the two-entry return and drops calloutEntry.
      if ((spanPos == null ? ad.c.a.a_2.POSITION_UNKNOWN : spanPos)
          == ad.c.a.a_2.POSITION_START) {
        if (com.google.android.libraries.navigation.internal.oo.v.a(configuration)) {
          return dy.a(iconEntry, titleEntry, calloutEntry, vehicleIconEntry);
        } else {
          return dy.a(iconEntry, vehicleIconEntry, calloutEntry, titleEntry);
        }
      } else if ((spanPos == null ? ad.c.a.a_2.POSITION_UNKNOWN : spanPos)
          == ad.c.a.a_2.POSITION_END) {
        if (com.google.android.libraries.navigation.internal.oo.v.a(configuration)) {
          return dy.a(iconEntry, vehicleIconEntry, calloutEntry, titleEntry);
        } else {
          return dy.a(iconEntry, titleEntry, calloutEntry, vehicleIconEntry);
        }
      }
    }

    return dy.a(iconEntry, titleEntry);
  }

  /**
   * Switches on the enum ordinal, so reordering the ad.c.c_2 constants changes which setting gates
   * which type. Ordinals 3 and 4 share uiSettings.d(), and ordinals outside 1 to 4 are never
   * gated.
   */
  private boolean isEnabledFor(ad.c.c_2 type) {
    // Each traffic type ordinal is gated by its own setting.
    switch (type.ordinal()) {
      case 1:
        return uiSettings.b();
      case 2:
        return uiSettings.c();
      case 3:
      case 4:
        return uiSettings.d();
      default:
        return true;
    }
  }

  /**
   * Example: with bit 4 set and the pair holding b = "x" and a = "y", showTripIcons true gives "x"
   * and false gives "y". A null pair value falls through to the next choice, and bit 4 clear goes
   * straight to segSpan.b.
   */
  public static String getLabel(ad.c.a segSpan, boolean showTripIcons) {
    if ((segSpan.a_6 & 4) != 0) {
      com.google.android.libraries.navigation.internal.zt.ag pair =
          com.google.android.libraries.navigation.internal.fd.e_2.a(
              segSpan.d == null ? n_2.f : segSpan.d);
      if (showTripIcons && pair.b != null) {
        return (String) pair.b;
      }

      if (pair.a != null) {
        return (String) pair.a;
      }
    }

    return segSpan.b;
  }
}
