/*
 * Holds a small record made of a numeric hypothesis field, a tag and an untyped value. A
 * Hypothesis enum turns stored numbers back into constants. The dispatch method a answers the same
 * seven request codes as the other types in this package, and its case 2 table names
 * LocationUpdate and HeadingSamples. The static block builds DEFAULT_INSTANCE, which Builder
 * starts from and case 5 returns.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class HypothesisState extends at<HypothesisState, HypothesisState.Builder> implements ci
{
  public int hypothesis;
  public int tag = 0;
  /**
   * Declared as Object with no initializer, so it is null both in a fresh instance and in
   * DEFAULT_INSTANCE.
   */
  public Object value;
  private static volatile cp<HypothesisState> PARSER;

  private HypothesisState() {
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    // a(1, obj) maps to case 0 and a(7, obj) maps to case 6; every other code throws
    // UnsupportedOperationException, and obj is never read.
    switch (i - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objArr = {"", "", "", LocationUpdate.class, HeadingSamples.class};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new HypothesisState();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Same double-checked pattern as the other types: the lock is taken only while PARSER is
        // still null, and the re-read prevents a second parser from being built.
        cp<HypothesisState> parser = PARSER;
        if (parser == null) {
          synchronized (HypothesisState.class) {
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

  public enum Hypothesis {
    ON_SEGMENT_HYPOTHESIS(1),
    OFF_SEGMENT_HYPOTHESIS(2),
    HYPOTHESIS_NOT_SET(0);

    Hypothesis(int i) {
    }

    /**
     * Maps only 0, 1 and 2, so forNumber(1) gives ON_SEGMENT_HYPOTHESIS, while any other value,
     * such as 3 or -1, returns null. Callers must therefore check the result before using it.
     */
    public static Hypothesis forNumber(int i) {
      switch (i) {
        case 0: {
          return Hypothesis.HYPOTHESIS_NOT_SET;
        }
        case 1: {
          return Hypothesis.ON_SEGMENT_HYPOTHESIS;
        }
        case 2: {
          return Hypothesis.OFF_SEGMENT_HYPOTHESIS;
        }
        default: {
          return null;
        }
      }
    }
  }

  /**
   * Seeded from DEFAULT_INSTANCE, so it can only be built after the static block has run.
   */
  public static final class Builder extends at.b<HypothesisState, Builder> implements ci {
    Builder() {
      super(HypothesisState.DEFAULT_INSTANCE);
    }
  }

  public static final com.google.android.libraries.navigation.internal.add.HypothesisState DEFAULT_INSTANCE;

  static {
    // The default is built and passed to at.a before it is published in DEFAULT_INSTANCE.
    com.google.android.libraries.navigation.internal.add.HypothesisState defaultInstance = new com.google.android.libraries.navigation.internal.add.HypothesisState();
    at.a(com.google.android.libraries.navigation.internal.add.HypothesisState.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
