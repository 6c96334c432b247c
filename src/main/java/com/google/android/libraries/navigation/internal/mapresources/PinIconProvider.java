/*
 * Maps marker pin types and route ranks to drawable ids from DrawableIds, implementing both
 * PinIconResolver overloads. The type overload sends NORMAL pins to a label-index lookup and each
 * other listed type to one fixed drawable. The rank overload picks a start, transit or lettered
 * measle icon. Values with no case of their own fall back to a default drawable instead of
 * throwing.
 */
package com.google.android.libraries.navigation.internal.mapresources;

import com.google.android.libraries.navigation.internal.markers.PinIconResolver;
import com.google.android.libraries.navigation.internal.markers.PinType;
import com.google.android.libraries.navigation.internal.resources.Drawables;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zx.b;

/** Provides the ids of icon drawables to be used on the map for pins. */
public class PinIconProvider implements PinIconResolver {

  private static final b LOGGER = b.a(
      "com/google/android/libraries/navigation/internal/eo/p");

  @Override
  public final int resolveIcon(
      PinType pinType, int lastPinLabelIndex) {
    // AD_GREEN returns Drawables.DEFAULT_PIN directly, while CUSTOM_ICON and NAMED_STYLE reach
    // default, which logs the type and returns the same drawable; a null pinType throws
    // NullPointerException at the switch.
    switch (pinType) {
      case NORMAL:
        return iconForIndex(lastPinLabelIndex);
      case AD:
        return DrawableIds.PIN_YELLOW;
      case MINI:
        return DrawableIds.PIN_DIRECTIONSCARD;
      case SANTA:
        return DrawableIds.PIN_SANTA;
      case NORTH_POLE:
        return DrawableIds.PIN_EMPTY_ICEBERG;
      case NORTH_POLE_SANTA:
        return DrawableIds.PIN_ICEBERG;
      case AD_PURPLE:
        return DrawableIds.PIN_AD_PURPLE;
      case AD_GREEN:
        return Drawables.DEFAULT_PIN;
      default:
        Logs.log(LOGGER, "Got an unexpected PinType: %s", pinType);
        return Drawables.DEFAULT_PIN;
    }
  }

  /**
   * Only label indexes 0 and 1 have lettered pins (A and B); for example, index 2 or -1 returns
   * Drawables.DEFAULT_PIN.
   */
  private static int iconForIndex(int lastPinLabelIndex) {
    switch (lastPinLabelIndex) {
      case 0:
        return DrawableIds.PIN_A;
      case 1:
        return DrawableIds.PIN_B;
    }
    return Drawables.DEFAULT_PIN;
  }

  @Override
  public int resolveIcon(int rank, boolean isTransitPoint) {
    // Rank 0 is tested before the flag, so it yields STARTPOINT_MEASLE whatever isTransitPoint
    // holds; with the flag false, every other rank yields TRANSITPOINT_MEASLE.
    if (rank == 0) {
      return DrawableIds.STARTPOINT_MEASLE;
    }
    if (!isTransitPoint) {
      return DrawableIds.TRANSITPOINT_MEASLE;
    }
    // Ranks 1 to 9 map to MEASLE_A through MEASLE_I, so rank 3 gives MEASLE_C, while rank 10 or a
    // negative rank falls through to plain MEASLE.
    switch (rank) {
      case 1:
        return DrawableIds.MEASLE_A;
      case 2:
        return DrawableIds.MEASLE_B;
      case 3:
        return DrawableIds.MEASLE_C;
      case 4:
        return DrawableIds.MEASLE_D;
      case 5:
        return DrawableIds.MEASLE_E;
      case 6:
        return DrawableIds.MEASLE_F;
      case 7:
        return DrawableIds.MEASLE_G;
      case 8:
        return DrawableIds.MEASLE_H;
      case 9:
        return DrawableIds.MEASLE_I;
    }

    return DrawableIds.MEASLE;
  }
}
