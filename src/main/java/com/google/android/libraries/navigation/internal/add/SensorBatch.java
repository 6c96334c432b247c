/*
 * Holds a batch record: a Calibration header, a list of NavigationMetrics.Counters entries, a
 * start time, an enabled flag and several float and int values. Its dispatch method a answers the
 * seven request codes shared by the types in this package, and case 2 includes the Counters class
 * in the table it passes to at.a. A single DEFAULT_INSTANCE, built in the static block, seeds
 * every Builder.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class SensorBatch extends at<SensorBatch, SensorBatch.Builder> implements ci
{
  /**
   * header has no initializer and stays null until assigned, unlike samples, which the constructor
   * sets.
   */
  public Calibration header;
  public bj<NavigationMetrics.Counters> samples;
  public long startTime;
  public boolean enabled;
  public float x;
  public float y;
  public float z;
  public int count;
  public float bias;
  public float scaleX;
  public float scaleY;
  public float scaleZ;
  private static volatile cp<SensorBatch> PARSER;

  /**
   * Only samples is set here, to the shared ct.b value retyped through a raw cast, so the list
   * never starts null; the float, int, long and boolean fields start at zero or false.
   */
  private SensorBatch() {
    this.samples = (bj<NavigationMetrics.Counters>) (bj) ct.b;
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    // Codes run from 1 to 7, mapped to cases 0 to 6 by subtracting one; any other code throws.
    switch (i - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        // NavigationMetrics.Counters is the only class reference in this table, just as samples is
        // the only list field.
        Object[] objArr = {"", "", "", "", "", "", "", "", NavigationMetrics.Counters.class, "", "", "", ""};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new SensorBatch();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // The parser is created lazily under the class lock and then reused by every later case 6
        // call.
        cp<SensorBatch> parser = PARSER;
        if (parser == null) {
          synchronized (SensorBatch.class) {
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

  public static final class Builder extends at.b<SensorBatch, Builder> implements ci {
    Builder() {
      super(SensorBatch.DEFAULT_INSTANCE);
    }
  }

  public static final com.google.android.libraries.navigation.internal.add.SensorBatch DEFAULT_INSTANCE;

  static {
    com.google.android.libraries.navigation.internal.add.SensorBatch defaultInstance = new com.google.android.libraries.navigation.internal.add.SensorBatch();
    at.a(com.google.android.libraries.navigation.internal.add.SensorBatch.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
