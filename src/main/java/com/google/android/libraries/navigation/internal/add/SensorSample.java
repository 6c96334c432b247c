/*
 * Holds one sensor sample made entirely of primitive fields: a sequence number, a heading, three
 * gyro axes, three accel axes, four int status values and two long time values. The dispatch
 * method a handles the seven request codes used across this package. A static DEFAULT_INSTANCE
 * seeds every Builder and is returned for case 5.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SensorSample extends at<SensorSample, SensorSample.Builder> implements ci
{
  public int sequence;
  public float heading;
  public float gyroX;
  public float gyroY;
  public float gyroZ;
  public float accelX;
  public float accelY;
  public float accelZ;
  public int flags;
  public int status;
  public int accuracy;
  public int source;
  public long timestampMicros;
  public long elapsedNanos;
  private static volatile cp<SensorSample> PARSER;

  /**
   * Sets nothing, because every field is primitive: each starts at zero, so a fresh instance
   * matches DEFAULT_INSTANCE field for field.
   */
  private SensorSample() {
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    // Subtracting one maps codes 1 to 7 onto cases 0 to 6; everything else throws.
    switch (i - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        // Fourteen entries, all strings with no class references, the same count as the fourteen
        // data fields declared above.
        Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new SensorSample();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Lazily built once; the volatile field and the second check under the lock keep
        // concurrent first calls from creating two parsers.
        cp<SensorSample> parser = PARSER;
        if (parser == null) {
          synchronized (SensorSample.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public static final class Builder extends at.b<SensorSample, Builder> implements ci {
    Builder() {
      super(SensorSample.DEFAULT_INSTANCE);
    }
  }

  public static final com.google.android.libraries.navigation.internal.add.SensorSample DEFAULT_INSTANCE;

  static {
    com.google.android.libraries.navigation.internal.add.SensorSample defaultInstance = new com.google.android.libraries.navigation.internal.add.SensorSample();
    at.a(com.google.android.libraries.navigation.internal.add.SensorSample.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
