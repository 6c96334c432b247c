/*
 * Defines a message class for traffic display settings: show flags, a tab style number, a blend
 * mode number, a default mode number and a nested RankingOptions, which holds a ContextualOptions.
 * Each message class supplies its behaviour through one overridden a(int, Object) that picks an
 * operation by index, and each creates its DEFAULT_INSTANCE in a static block. The enums map
 * numbers to constants through forNumber. Their getVerifier methods hand out singletons whose
 * a(int) is true when forNumber is non-null, and those singletons go into the entry arrays built
 * in case 2.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

public final class TrafficDisplayOptions extends at<TrafficDisplayOptions, TrafficDisplayOptions.Builder>
    implements ci {
  /**
   * Case 6 of a(int, Object) creates this lazily; it is volatile so that a thread reading it
   * outside the lock sees a fully built object.
   */
  private static volatile cp<TrafficDisplayOptions> PARSER;
  public RankingOptions ranking_;
  /**
   * Starts at 6 rather than 0, so a new instance carries that number until it is changed.
   */
  public int defaultMode_ = 6;
  public boolean showTolls_;
  public boolean showDelays_;
  public boolean showSpeedCameras_;
  public int bitField0;
  public boolean showCameras_;
  public boolean showIncidents_;
  /**
   * Starts at 0, which TabStyle.forNumber maps to UNKNOWN_TAB_STYLE.
   */
  public int tabStyle_;
  /**
   * Starts at 1, which is BLENDED, because BlendMode has no constant for 0: forNumber(0) returns
   * null and BlendModeVerifier would reject it.
   */
  public int blendMode_ = 1;
  public boolean showTraffic_ = true;
  public boolean showTabs_;
  /**
   * The static block below sets this once; Builder passes it to its superclass constructor.
   */
  public static final TrafficDisplayOptions DEFAULT_INSTANCE;

  private TrafficDisplayOptions() {
  }

  public static final class Builder extends at.b<TrafficDisplayOptions, Builder>
      implements ci {
    Builder() {
      // Relies on the static block having already set DEFAULT_INSTANCE.
      super(TrafficDisplayOptions.DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override
  @SuppressWarnings("unchecked")
  protected final Object a(int method, Object arg0) {
    TrafficDisplayOptions defaultInstance;
    // Maps method numbers 1 to 7 onto cases 0 to 6; any other value, 0 included, reaches default
    // and throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        // Always returns 1, and case 1 ignores arg0, because this message keeps no memoized byte,
        // unlike TrafficInfo.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The verifiers from TravelMode, BlendMode and TabStyle sit among the other entries, and
        // the array goes to the static a together with DEFAULT_INSTANCE.
        Object[] objects = new Object[] { "", "", TravelMode.getVerifier(), "", BlendMode.getVerifier(), "", "", "", TabStyle.getVerifier(), "", "", "", "", "", "" };
        defaultInstance = DEFAULT_INSTANCE;
        return a(defaultInstance, "", objects);
      case 3:
        return new TrafficDisplayOptions();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the unlocked read covers the common case, the second read under
        // the class lock stops two threads from each building one, and the local variable keeps
        // the return to a single volatile read.
        cp<TrafficDisplayOptions> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficDisplayOptions.class) {
            parser = PARSER;
            if (parser == null) {
              cp<TrafficDisplayOptions> defaultInstanceBasedParser = new at.a<>(DEFAULT_INSTANCE);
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
    // DEFAULT_INSTANCE must be assigned before the call to a so that the same object is passed on;
    // cases 2, 5 and 6 later read it.
    DEFAULT_INSTANCE = new TrafficDisplayOptions();
    a(TrafficDisplayOptions.class, DEFAULT_INSTANCE);
  }

  /**
   * A nested message with an enabled flag, a mode number and a ContextualOptions child, using the
   * same indexed dispatcher as its outer class.
   */
  public static final class RankingOptions extends at<RankingOptions, RankingOptions.Builder>
      implements ci {
    public int bitField0;
    private static volatile cp<RankingOptions> PARSER;
    /**
     * Starts at 0, which RankingMode.forNumber maps to DEFAULT_DURATION_RANKING.
     */
    public int mode_;
    public ContextualOptions contextualOptions_;
    public static final RankingOptions DEFAULT_INSTANCE;
    public boolean enabled_ = true;

    private RankingOptions() {
    }

    public static final class Builder extends at.b<RankingOptions, Builder>
        implements ci {
      Builder() {
        super(RankingOptions.DEFAULT_INSTANCE);
      }
    }

    // Generated-message operations, selected by index.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object a(int method, Object arg0) {
      RankingOptions defaultInstance;
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // RankingMode's verifier is the only verifier among the entries passed to the static a.
          Object[] objects = new Object[] { "", "", RankingMode.getVerifier(), "", "" };
          defaultInstance = DEFAULT_INSTANCE;
          return a(defaultInstance, "", objects);
        case 3:
          return new RankingOptions();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Same double-checked locking as the outer class, but it locks on RankingOptions.class,
          // so each message type has its own lock.
          cp<RankingOptions> parser = PARSER;
          if (parser == null) {
            synchronized (RankingOptions.class) {
              parser = PARSER;
              if (parser == null) {
                cp<RankingOptions> defaultInstanceBasedParser = new at.a<>(DEFAULT_INSTANCE);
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
      DEFAULT_INSTANCE = new RankingOptions();
      a(RankingOptions.class, DEFAULT_INSTANCE);
    }

    /**
     * Has no fields of its own, so case 2 passes an empty entry array to the static a.
     */
    public static final class ContextualOptions extends at<ContextualOptions, ContextualOptions.Builder>
        implements ci {
      public static final ContextualOptions DEFAULT_INSTANCE;
      private static volatile cp<ContextualOptions> PARSER;

      private ContextualOptions() {
      }

      public static final class Builder extends at.b<ContextualOptions, Builder>
          implements ci {
        Builder() {
          super(ContextualOptions.DEFAULT_INSTANCE);
        }
      }

      // Generated-message operations, selected by index.
      @Override
      @SuppressWarnings("unchecked")
      protected final Object a(int method, Object arg0) {
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            Object[] objects = new Object[0];
            return a(ContextualOptions.DEFAULT_INSTANCE, "", objects);
          case 3:
            return new ContextualOptions();
          case 4:
            return new Builder();
          case 5:
            return ContextualOptions.DEFAULT_INSTANCE;
          case 6:
            cp<ContextualOptions> parser = PARSER;
            if (parser == null) {
              synchronized (ContextualOptions.class) {
                parser = PARSER;
                if (parser == null) {
                  cp<ContextualOptions> defaultInstanceBasedParser = new at.a<>(ContextualOptions.DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new ContextualOptions();
        a(ContextualOptions.class, DEFAULT_INSTANCE);
      }
    }

    /**
     * Each constant keeps its number in number and returns it from a(); forNumber turns a number
     * back into a constant and returns null for numbers it does not know.
     */
    public enum RankingMode implements bb {
      DEFAULT_DURATION_RANKING(0),
      CONTEXTUAL_AND_PERSONALIZED_RANKING(1);

      public final int number;

      @Override
      public final int a() {
        return this.number;
      }

      @Override
      public final String toString() {
        // Builds text of the form <class name>@<hex identity hash> number=1
        // name=CONTEXTUAL_AND_PERSONALIZED_RANKING; the hash part changes between runs, so the
        // text is for display and cannot be parsed back.
        return "<" + RankingMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }

      public static bd getVerifier() {
        return RankingModeVerifier.INSTANCE;
      }

      /**
       * Switches on the value instead of indexing values(), so reordering the constants cannot
       * shift the mapping; 2 returns null.
       */
      public static RankingMode forNumber(int value) {
        switch (value) {
          case 0:
            return DEFAULT_DURATION_RANKING;
          case 1:
            return CONTEXTUAL_AND_PERSONALIZED_RANKING;
          default:
            return null;
        }
      }

      RankingMode(int value) {
        this.number = value;
      }
    }
  }

  /**
   * Four constants numbered 0 to 3 in order; forNumber returns null outside that range, and
   * TabStyleVerifier then rejects the number.
   */
  public enum TabStyle implements bb {
    UNKNOWN_TAB_STYLE(0),
    NO_TABS(1),
    TRAVEL_MODE_TABS(2),
    MODES_PLUS_TAXI(3);

    public final int number;

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      return "<" + TabStyle.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    public static bd getVerifier() {
      return TabStyleVerifier.INSTANCE;
    }

    public static TabStyle forNumber(int value) {
      switch (value) {
        case 0:
          return UNKNOWN_TAB_STYLE;
        case 1:
          return NO_TABS;
        case 2:
          return TRAVEL_MODE_TABS;
        case 3:
          return MODES_PLUS_TAXI;
        default:
          return null;
      }
    }

    TabStyle(int value) {
      this.number = value;
    }
  }

  /**
   * Numbering starts at 1, not 0, which is why blendMode_ starts at 1.
   */
  public enum BlendMode implements bb {
    BLENDED(1),
    UNIFORM(2),
    STRICT(3);

    public final int number;

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      return "<" + BlendMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    public static bd getVerifier() {
      return BlendModeVerifier.INSTANCE;
    }

    /**
     * 0, negative numbers and anything above 3 map to null.
     */
    public static BlendMode forNumber(int value) {
      switch (value) {
        case 1:
          return BLENDED;
        case 2:
          return UNIFORM;
        case 3:
          return STRICT;
        default:
          return null;
      }
    }

    BlendMode(int value) {
      this.number = value;
    }
  }
}
