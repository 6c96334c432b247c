package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.core.bd;

/**
 * Internal utility class to check if {@link Event.EventAction} enums match the incoming number.
 */
final class EventActionVerifier implements bd {
  public static final bd INSTANCE = new EventActionVerifier();

  private EventActionVerifier() {
  }

  @Override
  public final boolean a(int i) {
    return Event.EventAction.forNumber(i) != null;
  }
}
