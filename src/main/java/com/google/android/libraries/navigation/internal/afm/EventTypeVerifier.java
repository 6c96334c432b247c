package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.bd;

// Accepts only numbers that belong to a known EventType.
final class EventTypeVerifier implements bd {
  public static final bd INSTANCE = new EventTypeVerifier();

  @Override
  public final boolean a(int number) {
    return MapEvents.EventBatch.Event.EventType.forNumber(number) != null;
  }

  private EventTypeVerifier() {}
}
