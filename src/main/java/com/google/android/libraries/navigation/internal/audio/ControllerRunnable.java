/*
 * Wraps a VoicePromptController as a Runnable whose run calls start, so
 * VibrationController.activate can start a session on the ALERT_CONTROLLER executor.
 */
package com.google.android.libraries.navigation.internal.audio;

final class ControllerRunnable implements Runnable {
   private final VoicePromptController session;

   private ControllerRunnable(VoicePromptController controller) {
      this.session = controller;
   }

   @Override
   public final void run() {
      this.session.start();
   }

   static Runnable wrap(VoicePromptController session) {
      return new ControllerRunnable(session);
   }
}
