/*
 * Immutable triple of an int level and two SerializableNumbered requirement codes, of the kind
 * ModalNavigationEvent.getRequirements returns. Each value is stored exactly as passed, nulls
 * included.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;

/** Requirements of a {@link ModalNavigationEvent}. */
public final class Requirements {
  public final int level;

  public final SerializableNumbered primaryRequirement;

  public final SerializableNumbered secondaryRequirement;

  public Requirements(
      int level,
      SerializableNumbered primaryRequirement,
      SerializableNumbered secondaryRequirement) {
    this.level = level;
    this.primaryRequirement = primaryRequirement;
    this.secondaryRequirement = secondaryRequirement;
  }
}
