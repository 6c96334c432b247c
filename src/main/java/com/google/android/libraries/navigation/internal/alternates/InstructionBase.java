/*
 * Ties a route's LatLng2 to a label path and derives the text shown for that route: start and end
 * label strings filtered by position, a score, and an optional plate-restriction note. Label text
 * comes from the texts produced for a label's default label and falls back to the raw label text.
 * Restriction text is formatted from the route's plate-restriction enum, with a hint string added
 * when the restriction hint flag is enabled.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.bubblespan.IncidentDisplay;
import com.google.android.libraries.navigation.internal.mapresources.StringIds;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.restrictions.RestrictionFlags;
import com.google.android.libraries.navigation.internal.cq.RestrictionUtils;
import com.google.android.libraries.navigation.internal.navevents2.DefaultLabel;
import com.google.android.libraries.navigation.internal.navevents2.RouteLeg;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements.Section.LabelSet.Label;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.Route2;

import java.util.List;

public class InstructionBase extends MarkerPlacement {
  public final LatLng2 latLng2;

  public InstructionBase(LatLng2 latLng2, LabelPath labelPath) {
    super(labelPath);
    this.latLng2 = latLng2;
  }

  public final double getScore() {
    return latLng2.score();
  }

  /**
   * isFirst is passed down to getLabelText, where true prefers field b of the default-label texts.
   */
  public final ImmutableList<String> getEndLabels(boolean isFirst) {
    return getLabels(
        Label.Position.END,
        isFirst,
        latLng2.labels);
  }

  public final ImmutableList<String> getStartLabels(boolean isFirst) {
    return getLabels(
        Label.Position.START,
        isFirst,
        latLng2.labels);
  }

  /**
   * Keeps labels whose position matches, in list order. Positions that forNumber cannot map return
   * null and never match. An empty list yields an empty result.
   */
  private static ImmutableList<String> getLabels(
      Label.Position rating,
      boolean isFirst,
      List<Label> labels) {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    for (int i = 0; i < labels.size(); i++) {
      Label label = labels.get(i);
      if (Label.Position.forNumber(label.position) == rating) {
        builder.add(getLabelText(label, isFirst));
      }
    }
    return builder.build();
  }

  /**
   * When bit 1 marks a default label as present, texts are derived from it, or from
   * DEFAULT_INSTANCE if the field is null. Field b is used only when isFirst is set and b is
   * non-null, then field a if non-null. Otherwise, or without a default label, label.text is
   * returned.
   */
  private static String getLabelText(Label label, boolean isFirst) {
    if ((label.bitField0 & 1) != 0) {
      DefaultLabel defaultLabel = label.defaultLabel;
      com.google.android.libraries.navigation.internal.zt.ag labelLink =
          IncidentDisplay.getTexts(defaultLabel == null ? DefaultLabel.DEFAULT_INSTANCE : defaultLabel);
      if (isFirst && labelLink.b != null) {
        return (String) labelLink.b;
      }
      if (labelLink.a != null) {
        return (String) labelLink.a;
      }
    }
    return label.text;
  }

  /**
   * Returns absent when there is no route or the formatter returns null. An unrecognised
   * restriction number is formatted as UNKNOWN_LICENSE_PLATE_RESTRICTION.
   */
  final Optional<String> getRestrictionText(Resources resources, PlateRestriction plateRestriction) {
    Route2 route = latLng2.route;
    if (route == null) {
      return (Optional<String>) (Optional) Absent.INSTANCE;
    }
    RouteLeg.LicensePlateRestriction licensePlateRestriction =
        RouteLeg.LicensePlateRestriction.forNumber(route.details.licensePlateRestriction);
    CharSequence restrictionText =
        RestrictionUtils.formatRestriction(
            resources,
            licensePlateRestriction == null
                ? RouteLeg.LicensePlateRestriction.UNKNOWN_LICENSE_PLATE_RESTRICTION
                : licensePlateRestriction,
            StringIds.restrictionTitle,
            StringIds.restrictionDescription,
            StringIds.restrictionDetail,
            plateRestriction.isEnabled(RestrictionFlags.RESTRICTION_HINT)
                ? Optional.of(Integer.valueOf(StringIds.restrictionHint))
                : (Optional<Integer>) (Optional) Absent.INSTANCE,
            (Optional) Absent.INSTANCE);
    if (restrictionText == null) {
      return (Optional<String>) (Optional) Absent.INSTANCE;
    }
    return Optional.of(restrictionText.toString());
  }
}
