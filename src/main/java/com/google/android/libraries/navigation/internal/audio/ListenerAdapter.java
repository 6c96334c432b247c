/*
 * Forwards each ChangeListener callback to VibrationController.onLocaleChangedInternal; the
 * controller adds one instance to its AudioController policy on first attach and removes it in
 * destroy.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.uw.ChangeListener;

final class ListenerAdapter implements ChangeListener {
   private final VibrationController controller;

   ListenerAdapter(VibrationController controller) {
      this.controller = controller;
   }

   @Override
   public final void onChanged() {
      this.controller.onLocaleChangedInternal();
   }
}
