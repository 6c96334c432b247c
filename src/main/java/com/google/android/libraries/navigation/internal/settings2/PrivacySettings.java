package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class PrivacySettings extends at<PrivacySettings, PrivacySettings.SettingsBuilder> implements ci {
  private static volatile cp<PrivacySettings> PARSER;

  private PrivacySettings() {
  }

  public static final class SettingsBuilder extends at.b<PrivacySettings, PrivacySettings.SettingsBuilder> implements ci {
    SettingsBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int what, Object arg) {
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[0];
        return a(DEFAULT_INSTANCE, "\u0000\u0000", objects);
      case 3:
        return new PrivacySettings();
      case 4:
        return new SettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<PrivacySettings> parser = PARSER;
        if (parser == null) {
          synchronized (PrivacySettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  public static final PrivacySettings DEFAULT_INSTANCE;

  /**
   * Defines values for NavSessionLogging.
   */
  public enum NavSessionLogging implements bb {
    UNKNOWN_NAV_SESSION_LOGGING(0),
    OFF(1),
    WHILE_NAVIGATING(2),
    ALWAYS(3),
    UNRECOGNIZED(-1);
    private final int number;
    NavSessionLogging(int number) { this.number = number; }
    @Override
    public final int a() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return number;
    }
    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("<");
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      if (this != UNRECOGNIZED) {
        sb.append(" number=");
        sb.append(a());
      }
      return sb.append(" name=").append(name()).append('>').toString();
    }
  }
  /**
   * Defines values for SensorDataSharing.
   */
  public enum SensorDataSharing implements bb {
    UNKNOWN_SENSOR_DATA_SHARING(0),
    NO(1),
    YES(2),
    UNRECOGNIZED(-1);
    private final int number;
    SensorDataSharing(int number) { this.number = number; }
    @Override
    public final int a() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return number;
    }
    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("<");
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      if (this != UNRECOGNIZED) {
        sb.append(" number=");
        sb.append(a());
      }
      return sb.append(" name=").append(name()).append('>').toString();
    }
  }
  static {
    DEFAULT_INSTANCE = new PrivacySettings();
    at.a(PrivacySettings.class, DEFAULT_INSTANCE);
  }
}
