/*
 * Holds one reading record: start and end times, speed, bearing, a kind number, a validity flag
 * and an extras field of type bf. Its dispatch method a answers the same seven request codes as
 * its sibling types and returns the shared DEFAULT_INSTANCE or a new instance or Builder on
 * request. The static block creates DEFAULT_INSTANCE before any Builder can read it.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SensorReading extends at<SensorReading, SensorReading.Builder> implements ci
{
  public long startTime;
  public long endTime;
  public float speed;
  public float bearing;
  public int kind;
  public boolean valid;
  public bf extras;
  private static volatile cp<SensorReading> PARSER;

  private SensorReading() {
    // extras starts at the shared ax.b value rather than null; every other field keeps Java's zero
    // or false default.
    this.extras = ax.b;
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    // a(1, obj) selects case 0, and a code of 0 or 8 falls to default and throws.
    switch (i - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        // Seven entries, all strings and no class references, matching the seven data fields
        // declared above.
        Object[] objArr = {"", "", "", "", "", "", ""};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new SensorReading();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // The lock is entered only while PARSER is still null; after that, each call returns the
        // stored parser directly.
        cp<SensorReading> parser = PARSER;
        if (parser == null) {
          synchronized (SensorReading.class) {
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

  public static final class Builder extends at.b<SensorReading, Builder> implements ci {
    Builder() {
      super(SensorReading.DEFAULT_INSTANCE);
    }
  }

  public static final com.google.android.libraries.navigation.internal.add.SensorReading DEFAULT_INSTANCE;

  static {
    com.google.android.libraries.navigation.internal.add.SensorReading defaultInstance = new com.google.android.libraries.navigation.internal.add.SensorReading();
    at.a(com.google.android.libraries.navigation.internal.add.SensorReading.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
