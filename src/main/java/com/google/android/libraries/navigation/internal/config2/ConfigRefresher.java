/*
 * Update callback that invalidates its FlagStore on each onUpdate call, whatever key is passed.
 */
package com.google.android.libraries.navigation.internal.config2;

final class ConfigRefresher implements UpdateCallback {
  
  private final FlagStore config;

  ConfigRefresher(FlagStore config) {
    this.config = config;
  }

  @Override
  public void onUpdate(String key) {
    config.invalidate();
  }
}
