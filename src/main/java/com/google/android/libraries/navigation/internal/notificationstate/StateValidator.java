/*
 * Accepts an integer exactly when NotificationState.forNumber knows it, so 0 to 3 pass and any
 * other value, such as 5, fails; one shared instance is exposed through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.notificationstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class StateValidator implements bd {
  public static final bd INSTANCE = new StateValidator();
  private StateValidator() {}

  @Override
  public final boolean a(int number) {
    return NotificationState.forNumber(number) != null;
  }
}
