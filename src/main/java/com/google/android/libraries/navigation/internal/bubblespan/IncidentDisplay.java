/*
 * Maps incident notices and alerts to what the UI shows for them: drawable icons chosen by
 * incident type and severity, localized severity labels, parsed numeric incident ids, the side of
 * road, and icon URLs looked up through IconUrls. A notice's alert is read with notice.c().
 * Optional alert fields are read only after checking their bits in a_6. Absent or unrecognised
 * values fall back to defaults such as INFORMATION, UNKNOWN, NONE or the n_2.f label list.
 */
package com.google.android.libraries.navigation.internal.bubblespan;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aau.r;
import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.transit.f_2;
import com.google.android.libraries.navigation.internal.routing2.fk;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.transitres.e_2;
import com.google.android.libraries.navigation.internal.notice.j_2;
import com.google.android.libraries.navigation.internal.notice.n_2;
import com.google.android.libraries.navigation.internal.mapresources.l_2;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.jw;
import com.google.android.libraries.navigation.internal.zv.kc;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Helper functions for incident display. */
public final class IncidentDisplay {

  private static final b logger =
      b.a("com/google/android/libraries/navigation/internal/fd/e");

  // Defines a consistent ordering for incident importance.
  private static final kc<j_2> importanceOrdering =
      jw.a.a(
          notice -> {
            aw alert = notice.c();
            // The c_3 payload is read as an aw.h_2 only when b_4 is 25, and its d value is the
            // sort key; any other alert is keyed by the default aw.h_2.e.
            return (alert.b_4 == 25 ? (aw.h_2) alert.c_3 : aw.h_2.e).d;
          });

  // Defines a consistent ordering for severities.
  private static final kc<aw.c> severityOrdering =
      kc.a(aw.c.INFORMATION, aw.c.WARNING, aw.c.ALERT, aw.c.CRITICAL);

  static {
    // Comparators for each incident ordering.
    new ei<n_2, Comparator<j_2>>()
        .a(
            n_2.DESCENDING_IMPORTANCE,
            importanceOrdering.c())
        .a(
            n_2.DESCENDING_SEVERITY,
            (first, second) -> {
              kc<aw.c> severityComparator = severityOrdering.c();
              // A missing or unrecognised severity is compared as INFORMATION, which
              // severityOrdering ranks lowest.
              aw.c firstSeverity = aw.c.a(first.c().e);
              aw.c secondSeverity = aw.c.a(second.c().e);
              return severityComparator.compare(
                  firstSeverity == null ? aw.c.INFORMATION : firstSeverity,
                  secondSeverity == null ? aw.c.INFORMATION : secondSeverity);
            })
        .a();
  }

  private static int getSeverityIconResource(aw.c severity) {
    // Only ordinals 1 and 2 get their own icons; every other ordinal, including 0 and any above 2,
    // uses l_2.k.
    switch (severity.ordinal()) {
      case 1:
        return l_2.m;
      case 2:
        return l_2.l;
      default:
        return l_2.k;
    }
  }

  private static int getSeverityBackgroundResource(aw.c severity) {
    switch (severity.ordinal()) {
      case 1:
        return l_2.j;
      case 2:
        return l_2.i;
      default:
        return l_2.h;
    }
  }

  /**
   * Returns the icon to show for this incident.
   */
  public static z getIncidentIcon(j_2 notice) {
    aw.i_2 type = aw.i_2.a(notice.c().f);
    // Busyness incidents ignore severity; a missing type counts as UNKNOWN and so takes the
    // severity branch.
    if ((type == null ? aw.i_2.UNKNOWN : type).equals(aw.i_2.BUSYNESS)) {
      fr.f_2 place = notice.d();
      if (place != null) {
        fk.a busyness = place.b;
        // Bit 0x2 of the busyness a_6 selects the ap.a.i() variant; a missing place, or a missing
        // busyness replaced by fk.a.c without that bit, gets the ap.a.d() variant.
        if (((busyness == null ? fk.a.c : busyness).a_6 & 2) != 0) {
          return com.google.android.libraries.navigation.internal.tv.a.a(
              com.google.android.libraries.navigation.internal.av.a.j,
              com.google.android.libraries.navigation.internal.ap.a.i());
        }
      }
      return com.google.android.libraries.navigation.internal.tv.a.a(
          com.google.android.libraries.navigation.internal.av.a.j,
          com.google.android.libraries.navigation.internal.ap.a.d());
    } else {
      // An unrecognised severity falls back to INFORMATION before the resource is picked.
      aw.c severity = aw.c.a(notice.c().e);
      return com.google.android.libraries.navigation.internal.tv.a.c(
          getSeverityIconResource(severity == null ? aw.c.INFORMATION : severity));
    }
  }

  /** Returns the icon to show for this incident, using the alternate severity icons. */
  public static z getIncidentIconForNavigation(j_2 notice) {
    // Type and busyness handling match getIncidentIcon; only the severity branch differs, taking
    // its resource from getSeverityBackgroundResource.
    aw.i_2 type = aw.i_2.a(notice.c().f);
    if ((type == null ? aw.i_2.UNKNOWN : type).equals(aw.i_2.BUSYNESS)) {
      fr.f_2 place = notice.d();
      if (place != null) {
        fk.a busyness = place.b;
        if (((busyness == null ? fk.a.c : busyness).a_6 & 2) != 0) {
          return com.google.android.libraries.navigation.internal.tv.a.a(
              com.google.android.libraries.navigation.internal.av.a.j,
              com.google.android.libraries.navigation.internal.ap.a.i());
        }
      }
      return com.google.android.libraries.navigation.internal.tv.a.a(
          com.google.android.libraries.navigation.internal.av.a.j,
          com.google.android.libraries.navigation.internal.ap.a.d());
    } else {
      aw.c severity = aw.c.a(notice.c().e);
      return com.google.android.libraries.navigation.internal.tv.a.c(
          getSeverityBackgroundResource(severity == null ? aw.c.INFORMATION : severity));
    }
  }

  /** Returns the description of the severity of this alert. */
  public static String getSeverityLabel(Context context, aw.c severity) {
    // severity must be non-null because ordinal() is called on it directly; ordinals other than 1
    // and 2 share the e_2.f string.
    switch (severity.ordinal()) {
      case 1:
        return context.getString(e_2.u);
      case 2:
        return context.getString(e_2.l);
      default:
        return context.getString(e_2.f);
    }
  }

  /** Parses the ids on this alert. */
  public static ew<Long> parseIncidentIds(
      aw alert) {
    ey<Long> incidentIds = new ey<>();
    // Ids come from the aw.g_2 payload only when b_4 is 22; otherwise the default aw.g_2.p
    // supplies the list.
    for (String incidentId : (alert.b_4 == 22 ? (aw.g_2) alert.c_3 : aw.g_2.p).j) {
      try {
        incidentIds.b(Long.valueOf(r.a(incidentId, 10)));
      } catch (NumberFormatException e) {
        com.google.android.libraries.navigation.internal.oo.n_2.a(
            logger, "Non-numeric incident id %s", incidentId);
      }
    }
    return incidentIds.a();
  }

  /**
   * Returns the side of road of the first side-of-road alert in {@code alerts} that has one, or
   * {@code NONE} if there is none.
   */
  public static aw.d findSideOfRoad(List<aw> alerts) {
    if (alerts != null) {
      for (aw alert : alerts) {
        // The type f is read only when bit 0x8 of a_6 is set, and the side w needs bit 0x4000000
        // as well.
        if ((alert.a_6 & 8) != 0) {
          aw.i_2 type = aw.i_2.a(alert.f);
          if (type == null) {
            type = aw.i_2.UNKNOWN;
          }
          if (type == aw.i_2.SIDE_OF_ROAD && (alert.a_6 & 0x4000000) != 0) {
            aw.d side = aw.d.a(alert.w);
            // The first qualifying alert decides the result; if its side code is unrecognised,
            // NONE is returned without checking later alerts.
            return side == null ? aw.d.NONE : side;
          }
        }
      }
    }
    return aw.d.NONE;
  }

  /** Returns the SVG urls for this incident. */
  public static ag<String, String> getDarkAndDefaultImageUrls(
      com.google.android.libraries.navigation.internal.adv.n_2 labels) {
    // The first element is the default-context SVG URL and the second the dark-background one;
    // either is null when no label matches.
    return ag.a(
        IconUrls.findImageUrl(labels, IconUrls.svgFormats, f_2.c.CONTEXT_DEFAULT),
        IconUrls.findImageUrl(labels, IconUrls.svgFormats, f_2.c.CONTEXT_DARK_BACKGROUND));
  }

  /** Returns the icon URLs for this incident. */
  public static List<String> getIconUrls(aw alert) {
    ArrayList<String> urls = new ArrayList<>();
    // URLs from u are appended before those from v, each only when its bit (0x1000000 or
    // 0x2000000) is set; a null label list is replaced by n_2.f.
    if ((alert.a_6 & 0x1000000) != 0) {
      com.google.android.libraries.navigation.internal.adv.n_2 labels = alert.u;
      IconUrls.addUrls(
          urls,
          labels == null ? com.google.android.libraries.navigation.internal.adv.n_2.f : labels);
    }
    if ((alert.a_6 & 0x2000000) != 0) {
      com.google.android.libraries.navigation.internal.adv.n_2 labels = alert.v;
      IconUrls.addUrls(
          urls,
          labels == null ? com.google.android.libraries.navigation.internal.adv.n_2.f : labels);
    }
    return urls;
  }

  /** Returns the PNG urls for this incident. */
  public static ag<String, String> getMapImageUrls(
      com.google.android.libraries.navigation.internal.adv.n_2 labels) {
    // The first element is for CONTEXT_MAP and the second for CONTEXT_MAP_NIGHT_MODE; either may
    // be null.
    return ag.a(
        IconUrls.findImageUrl(labels, IconUrls.pngFormats, f_2.c.CONTEXT_MAP),
        IconUrls.findImageUrl(labels, IconUrls.pngFormats, f_2.c.CONTEXT_MAP_NIGHT_MODE));
  }

  /** Returns the SVG icon URL for this incident, preferring the dark background one if asked. */
  public static String getIconUrl(aw alert, boolean isDarkBackground) {
    // Only the v label list is searched here, while getIconUrls also reads u.
    com.google.android.libraries.navigation.internal.adv.n_2 labels = alert.v;
    if (labels == null) {
      labels = com.google.android.libraries.navigation.internal.adv.n_2.f;
    }
    String svgUrl =
        isDarkBackground
            ? IconUrls.findImageUrl(labels, IconUrls.svgFormats, f_2.c.CONTEXT_DARK_BACKGROUND)
            : null;
    // A dark-background request that finds no dark SVG falls back to the default-context SVG; the
    // result is still null when neither exists.
    if (svgUrl == null) {
      svgUrl = IconUrls.findImageUrl(labels, IconUrls.svgFormats, f_2.c.CONTEXT_DEFAULT);
    }
    return svgUrl;
  }
}
