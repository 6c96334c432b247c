/*
 * Passes its code and callback straight to Action, adding no state.
 */
package com.google.android.libraries.navigation.internal.gesture;

public final class DelayedAction extends Action {

  public DelayedAction(int what, GestureRecognizer callback) {
    super(what, callback);
  }
}
