/*
 * Injection entry point whose single method fills a LauncherActivity's dependencies.
 */
package com.brarilio.driverapp.ui.login;

public interface LoginComponent {
  void inject(LauncherActivity launcherActivity);
}
