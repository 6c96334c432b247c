/*
 * Defines a final class with five boolean flags and a string, plus one shared default instance
 * built at class load. The method a hands out that default, new instances, new builders, or one
 * object constructed with the default on first request and then cached.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class CrashReportConfig extends com.google.android.libraries.navigation.internal.aeq.at<CrashReportConfig, CrashReportConfig.Builder> implements ci {
  public static final CrashReportConfig DEFAULT_INSTANCE;
  public int bitField0_;

  public boolean reportEnabled;
  public boolean debug;
  public boolean uploadEnabled;
  public boolean verbose;
  public boolean silent;
  public String reportType;

  static {
    CrashReportConfig __defaultinstance = new CrashReportConfig();
    com.google.android.libraries.navigation.internal.aeq.at.a(CrashReportConfig.class, __defaultinstance);
    DEFAULT_INSTANCE = __defaultinstance;
  }

  private CrashReportConfig() {
    // Both the default and every instance made by case 4 start with this string, while the five
    // flags keep Java's false default.
    reportType = "CRASH_REPORT";
  }

  public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<CrashReportConfig, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Dispatches on the integer code alone and never reads arg0; codes outside 1 to 7 throw
   * UnsupportedOperationException.
   */
  @Override
  @java.lang.SuppressWarnings("unchecked")
  protected final Object a(
      int method,
      Object arg0) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 2:
        return null;
      case 3:
        java.lang.Object[] objects = new java.lang.Object[]{
          "",
          "",
          "",
          "",
          "",
          "",
          "",
        };
        return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
      case 4:
        return new CrashReportConfig();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        {
          // Parser is created lazily with double-checked locking.
          cp p = PARSER;
          // The second read inside the lock keeps two racing threads from both creating and
          // storing an object, and volatile lets the unlocked first read see it fully built.
          if (p == null) {
            synchronized(CrashReportConfig.class) {
              p = PARSER;
              if (p == null) {
                p = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile cp<CrashReportConfig> PARSER;
}
