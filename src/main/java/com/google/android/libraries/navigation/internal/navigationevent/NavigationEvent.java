package com.google.android.libraries.navigation.internal.navigationevent;

/** A single navigation event. */
public interface NavigationEvent {

  /** The type of this event. */
  EventType getType();

  /** Whether this event interrupts other navigation events. */
  boolean isInterrupting();

  /** Whether this event is persistent. */
  boolean isPersistent();

  /** Whether this event has been marked handled. */
  boolean isHandled();

  /** Marks this event as handled. */
  void markHandled(boolean handled);

  /** The time at which this event expires. */
  long getExpiryTime();

  /** Returns whether the event is audio-only. */
  boolean isAudioOnly();
}
