package com.google.android.libraries.navigation.internal.navigationevent;

/** Base class for {@link NavigationEvent}s that carry a handling mode. */
public abstract class ModalNavigationEvent extends BaseNavigationEvent {

  /** The current handling mode of the event, one of {@link Modes}. */
  public int mode;

  /**
   * Initializes the event mode.
   *
   * @param isActive whether the event starts in the primary mode.
   */
  public ModalNavigationEvent(boolean isActive) {
    // An event never starts in MODE_SECONDARY: it starts in primary or tertiary.
    this.mode = isActive ? Modes.MODE_PRIMARY : Modes.MODE_TERTIARY;
  }

  /** Returns whether the event is in the primary mode. */
  public final boolean isActive() {
    // Secondary and tertiary both count as inactive.
    return this.mode == Modes.MODE_PRIMARY;
  }

  /** Returns the requirements of the event. */
  public abstract Requirements getRequirements();
}
