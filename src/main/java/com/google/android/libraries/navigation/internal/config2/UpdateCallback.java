package com.google.android.libraries.navigation.internal.config2;

/** Callback for when a flag changes. */
public interface UpdateCallback {
  /**
   * Called when a given package's flags are updated.
   *
   * @param packageName the package name
   */
  void onUpdate(String packageName);
}
