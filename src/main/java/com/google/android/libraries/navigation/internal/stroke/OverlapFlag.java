package com.google.android.libraries.navigation.internal.stroke;

/** Overlap flags stored in the low bits of a packed key. */
public enum OverlapFlag {
  STICKY(1 << 8),
  GHOSTED(1 << 9);

  // The mask associated with the flag.
  public final int mask;

  private OverlapFlag(int mask) {
    this.mask = mask;
  }
}
