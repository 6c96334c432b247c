/*
 * Accepts an int exactly when AssistantEventType.forNumber maps it to a constant, so 0 through 9
 * and 100 pass while 10 through 99 and negatives fail.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.bd;

final class AssistantEventTypeVerifier implements bd {
  public static final bd VERIFIER = new AssistantEventTypeVerifier();

  private AssistantEventTypeVerifier() {}

  @Override
  public final boolean a(int i2) {
    return Events.AssistantEvent.AssistantEventType.forNumber(i2) != null;
  }

}
