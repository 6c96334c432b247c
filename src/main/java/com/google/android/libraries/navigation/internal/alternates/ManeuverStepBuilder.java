/*
 * Turns one route step into a ManeuverDisplay message. The message holds a run of text pieces made
 * of the step's maneuver icon, its name or both, plus a marker pinned at the step's location.
 * Styles come from a ManeuverIconProvider passed in on each call, so the same builder can be
 * rendered with different providers or orientations.
 */
package com.google.android.libraries.navigation.internal.alternates;

import com.google.android.libraries.navigation.internal.directions.ManeuverType;
import com.google.android.libraries.navigation.internal.labelproto.ManeuverDisplay;
import com.google.android.libraries.navigation.internal.labelproto.ManeuverText;
import com.google.android.libraries.navigation.internal.labelproto.Marker;
import com.google.android.libraries.navigation.internal.labelproto.Position;
import com.google.android.libraries.navigation.internal.labelproto.TextRunList;
import com.google.android.libraries.navigation.internal.protoconvert.ProtoConversions;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public class ManeuverStepBuilder extends InstructionBase {

  private final String stepId;

  /**
   * Keeps unknown maneuvers drawn like any other step.
   */
  protected ManeuverStepBuilder(Route route, RouteStep step, String stepId) {
    this(route, step, stepId, false);
  }

  protected ManeuverStepBuilder(
      Route route,
      RouteStep step,
      String stepId,
      boolean suppressUnknown) {
    super(route, route.getConfiguration());
    // Checked here so that a missing step fails on construction; buildMarkerProto reads the step's
    // type and location.
    this.step = Preconditions.checkNotNull(step);
    // A null or empty stepId marks the step as unnamed in buildMarkerProto.
    this.stepId = stepId;
    this.suppressUnknown = suppressUnknown;
  }

  /**
   * Returns one of three shapes: a display with no fields set when the provider lacks either
   * orientation style; null when an unknown maneuver is suppressed and the step has no name;
   * otherwise a display with both the text runs and the marker filled.
   */
  public final ManeuverDisplay buildMarkerProto(ManeuverIconProvider iconProvider, boolean flip) {
    StyleDescriptor maneuverIcon = iconProvider.getStateIcon(flip);
    StyleDescriptor baseMarker = iconProvider.getAltIcon(flip);

    ManeuverDisplay.Builder labelProto = ManeuverDisplay.DEFAULT_INSTANCE.createBuilder();

    if (maneuverIcon != null && baseMarker != null) {
      ManeuverText.Builder maneuverProto = ManeuverText.DEFAULT_INSTANCE.createBuilder();
      // This piece carries no text, only the style id of the step's icon.
      final int iconId = iconProvider.getStepIcon(step).getId();
      if (maneuverProto.isBuilt) {
        maneuverProto.copyOnWriteInternal();
        maneuverProto.isBuilt = false;
      }
      ManeuverText iconText = maneuverProto.instance;
      iconText.bitField0_ |= 2;
      iconText.styleId_ = iconId;
      ManeuverText maneuverText = maneuverProto.build();

      // A single space used as padding; its style is the highlight text style for unnamed steps
      // and the default one for named steps.
      final ManeuverText.Builder blankBefore =
          (Strings.isNullOrEmpty(stepId)
                  ? iconProvider.highlightIcon
                  : iconProvider.defaultIcon
              ).newTextBuilder();
      if (blankBefore.isBuilt) {
        blankBefore.copyOnWriteInternal();
        blankBefore.isBuilt = false;
      }
      ManeuverText blankText = blankBefore.instance;
      blankText.bitField0_ |= 1;
      blankText.text_ = " ";
      final ManeuverText spaceText = blankBefore.build();

      // The runs take their style from getStateIcon, while the name piece below takes its style
      // from getAltIcon.
      final TextRunList.Builder composite = maneuverIcon.newRunsBuilder();

      boolean skipManeuver = false;
      if (suppressUnknown && this.step.maneuverType == ManeuverType.MANEUVER_UNKNOWN) {
        skipManeuver = true;
      }

      // A suppressed unknown maneuver shows only the step's name, or nothing when it has none.
      boolean namedStep = !Strings.isNullOrEmpty(stepId);

      if (skipManeuver && !namedStep) {
        return null;
      }

      // The order of pieces is: unnamed gives space, icon, space; named and not suppressed gives
      // icon, space, name; named and suppressed gives the name alone.
      if (!namedStep) {
        // Without a name the maneuver icon is padded with spaces on both sides.
        composite.addText(spaceText).addText(maneuverText).addText(spaceText);
      } else {
        Preconditions.checkNotNull(stepId);
        ManeuverText.Builder nameBuilder = baseMarker.newTextBuilder();
        if (nameBuilder.isBuilt) {
          nameBuilder.copyOnWriteInternal();
          nameBuilder.isBuilt = false;
        }
        ManeuverText nameText = nameBuilder.instance;
        stepId.getClass();
        nameText.bitField0_ |= 1;
        nameText.text_ = stepId;

        if (skipManeuver) {
          composite.addText(nameBuilder);
        } else {
          composite.addText(maneuverText).addText(spaceText).addText(nameBuilder);
        }
      }

      if (labelProto.isBuilt) {
        labelProto.copyOnWriteInternal();
        labelProto.isBuilt = false;
      }
      ManeuverDisplay display = labelProto.instance;
      TextRunList runs = composite.build();
      runs.getClass();
      display.text_ = runs;
      display.bitField0_ |= 1;

      // The marker sits at the step's location, using the first anchor in the preferred order.
      Marker.Builder markerProto = Marker.DEFAULT_INSTANCE.createBuilder();

      Position pos = ProtoConversions.toPosition(step.location);
      if (markerProto.isBuilt) {
        markerProto.copyOnWriteInternal();
        markerProto.isBuilt = false;
      }
      Marker marker = markerProto.instance;
      pos.getClass();
      marker.position_ = pos;
      marker.bitField0_ |= 1;
      Marker.Anchor anchor = CalloutAnchors.anchors.get(0);
      if (markerProto.isBuilt) {
        markerProto.copyOnWriteInternal();
        markerProto.isBuilt = false;
      }
      marker = markerProto.instance;
      // Stores the enum's numeric value, not the enum itself.
      marker.anchor_ = anchor.value;
      marker.bitField0_ |= 2;
      if (labelProto.isBuilt) {
        labelProto.copyOnWriteInternal();
        labelProto.isBuilt = false;
      }
      display = labelProto.instance;
      Marker builtMarker = markerProto.build();
      builtMarker.getClass();
      display.marker_ = builtMarker;
      display.bitField0_ |= 4;
    }
    return labelProto.build();
  }

  /**
   * When true and the step's maneuver is MANEUVER_UNKNOWN, the icon is left out of the text runs.
   */
  private final boolean suppressUnknown;
  private final RouteStep step;
}
