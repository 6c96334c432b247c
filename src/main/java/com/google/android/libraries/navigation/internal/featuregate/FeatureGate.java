package com.google.android.libraries.navigation.internal.featuregate;

import android.content.Context;

/**
 * Checks whether features that depend on an {@link ApiLevel} are available. Every check currently
 * reports the level as unavailable.
 */
public class FeatureGate {

  /** API listener interface. */
  public interface Listener {}

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/mu/a");

  /**
   * Level checked by isAvailable.
   */
  private static final ApiLevel minVersion = ApiLevel.V19;

  private static final ApiLevel maxVersion = ApiLevel.V26;

  private static final class VersionState {
    private final ApiLevel version;
    public final int priority;

    public VersionState(ApiLevel version, int priority) {
      this.version = version;
      this.priority = priority;
    }
  }

  private static volatile VersionState currentState = new VersionState(ApiLevel.UNKNOWN, -1);
  private static Listener strategy;

  static {
    strategy = new DefaultListener();
  }

  /**
   * Static-only class; it cannot be instantiated.
   */
  private FeatureGate() {}

  /** Checks the default API level. */
  public static boolean isAvailable(Context context) {
    // Same as isAvailableAt with V19, so it also reports false.
    return isAvailableAt(context, minVersion);
  }

  /**
   * Returns false for every context and level, so callers always take the unavailable path.
   */
  public static boolean isAvailableAt(Context context, ApiLevel level) {
    return false;
  }

  /** Application-wide initialization. */
  public static void preload(Context context) {
    // No op.
  }

  /**
   * Like isAvailableAt, reports false for every level.
   */
  public static boolean checkVersion(Context context, ApiLevel level) {
    return false;
  }

  /** The default listener. */
  private static final class DefaultListener implements Listener {}
}
