/*
 * Defines a message holding two int indexes, startIndex_ and endIndex_, both starting at 0, with a
 * builder and the indexed a(int, Object) used by the other messages here. Case 2 passes two
 * entries to the static a, and cases 0 and 1 read and write the memoizedIsInitialized byte.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TrafficRange extends at<TrafficRange, TrafficRange.Builder>
    implements ci {
  public static final TrafficRange DEFAULT_INSTANCE;
  public int endIndex_;
  private static volatile cp<TrafficRange> PARSER;
  public int startIndex_;
  /**
   * Holds 2 until case 1 sets it to 0 or 1, depending on whether arg0 is null.
   */
  private byte memoizedIsInitialized = 2;

  private TrafficRange() {
  }

  public static final class Builder extends at.b<TrafficRange, Builder>
      implements ci {
    Builder() {
      super(TrafficRange.DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override
  @SuppressWarnings("unchecked")
  protected final Object a(int method, Object arg0) {
    TrafficRange defaultInstance;
    // Example: a(7, null) reaches case 6 and returns the cached object, while a(8, null) falls to
    // default and throws.
    switch (method - 1) {
      case 0:
        byte isInitialized = memoizedIsInitialized;
        return isInitialized;
      case 1:
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        Object[] objects = new Object[] { "", "" };
        defaultInstance = DEFAULT_INSTANCE;
        return a(defaultInstance, "", objects);
      case 3:
        return new TrafficRange();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Takes the lock on TrafficRange.class only when the first, unlocked read finds PARSER
        // null.
        cp<TrafficRange> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficRange.class) {
            parser = PARSER;
            if (parser == null) {
              cp<TrafficRange> defaultInstanceBasedParser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Assigned before the call to a, so that call and case 5 hand out the same object.
    DEFAULT_INSTANCE = new TrafficRange();
    a(TrafficRange.class, DEFAULT_INSTANCE);
  }
}
