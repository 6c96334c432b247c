/*
 * Defines a message type with a long and two int fields, built on the base type at. The runtime
 * reaches it through a(op, arg), which answers ops 1 to 7 and throws for others. The static block
 * registers DEFAULT_INSTANCE, which every Builder starts from.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.ady.IncidentReportType;
import com.google.android.libraries.navigation.internal.incident.IncidentSource;

public final class Measurement extends at<Measurement, Measurement.Builder> implements ci {
  private Measurement() {}
  public static final class Builder extends at.b<Measurement, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Answers the runtime's requests, selected by op.
  @Override
  protected final Object a(int op, Object arg0) {
    return switch (op - 1) {
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> {
        // The table holds verifiers from IncidentReportType and IncidentSource among placeholder
        // strings; changing its order changes what a(DEFAULT_INSTANCE, ...) receives.
        Object[] objects = { "", "", IncidentReportType.verifier(), "", IncidentSource.verifier(), "" };
        yield a(DEFAULT_INSTANCE, "", objects);
      }
      case 3 -> new Measurement();
      case 4 -> new Builder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        // Same double-checked locking: whichever thread first finds PARSER null under the
        // Measurement class lock creates it, and the rest reuse it.
        cp<Measurement> parser = PARSER;
        if (parser == null) {
          synchronized (Measurement.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      default -> throw new UnsupportedOperationException();
    };
  }

  public int bitField0;
  public long timestampMillis;
  public int height;
  public int width;
  public static final Measurement DEFAULT_INSTANCE = new Measurement();
  private static volatile cp<Measurement> PARSER;

  static {
    // Runs after the field initializer above, so the instance registered with at is already built.
    Measurement defaultInstance = Measurement.DEFAULT_INSTANCE;
    a(Measurement.class, defaultInstance);
  }
}
