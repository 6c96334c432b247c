package com.google.android.libraries.navigation.internal.markers;

/** Resolves resource ids for pin icons. */
public interface PinIconResolver {

  /** Returns resource id for a pin icon based on pin type. */
  int resolveIcon(PinType pinType, int lastPinLabelIndex);

  /** Returns resource id for a pin icon based on pin state. */
  int resolveIcon(int rank, boolean isTransitPoint);
}
