/*
 * Defines LoggingConfig, a large flat message of boolean flags, three bit fields, batching, retry
 * and timing numbers, a Payload, a nested SamplingRates message and a raw destination number. The
 * Destination enum lists the valid destination numbers. In the dispatch method a, the info array
 * passes Destination.valueMap(), the DestinationVerifier that accepts only 1 through 5. Non-zero
 * starting values come from field initializers, so fresh instances and DEFAULT_INSTANCE begin with
 * them.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.payload.Payload;

public final class LoggingConfig extends at<
    LoggingConfig, LoggingConfig.Builder> implements ci {
  private LoggingConfig() {}
  public boolean persistPending;
  public Payload payload;
  public boolean dedupeEvents;
  public boolean uploadImmediately;
  public boolean logSessionStart;
  public boolean logSessionEnd;
  public boolean logErrors;
  public int bitField0;
  public int bitField1;
  public int bitField2;
  public float sampleRate;
  public boolean enabled;
  public boolean allowBatching;
  public boolean verboseLogging;
  public boolean sendOnCellular;
  public boolean sendOnWifi;
  public boolean dryRun;
  public SamplingRates samplingRates;
  public boolean allowRetry;
  public boolean compressEvents;
  public boolean includeLocation;
  public boolean includeRoute;
  public boolean logInBackground;
  public boolean flushOnStop;
  public int limit;
  /**
   * Starting limits are 80 events, 20160 bytes and 10 retry attempts. Every instance,
   * DEFAULT_INSTANCE included, begins with these values.
   */
  public int maxBatchEvents = 80;
  public int maxBatchBytes = 20160;
  public int maxRetryAttempts = 10;
  /**
   * Starts as ax.b rather than null, and extra below does the same.
   */
  public bf events = ax.b;
  /**
   * Holds the raw number, not the enum. The default 1 resolves through Destination.forNumber to
   * GMM_SERVER_ONLY, while a stored 0 or 6 would resolve to null.
   */
  public int destination = 1;
  public bf extra = ax.b;
  /**
   * Starts at 10000, and intervalSeconds starts at 60.
   */
  public int timeoutMs = 10000;
  public int intervalSeconds = 60;

  /**
   * Each constant carries the number given to its constructor. a() returns that number and
   * forNumber maps it back; for example, 4 maps to
   * NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY.
   */
  public enum Destination implements bb {
    GMM_SERVER_ONLY(1),
    CLEARCUT_SERVICE_ONLY(2),
    DUAL_WRITE(3),
    NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY(4),
    NON_LOG204_CLEARCUT_ONLY_LOG204_DUAL_WRITE(5),
    ;
    @Override
    public final int a() {
      return value;
    }
    @Override
    public final String toString() {
      // Joins the class name, the identity hash in hex, the number and the name, so DUAL_WRITE
      // ends with "number=3 name=DUAL_WRITE". Because of the hash, the text can vary between runs.
      return
          "" + Destination.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) +
          " number=" + value +
          " name=" + name() +
          "";
    }
    /**
     * Returns the shared verifier, which accepts exactly the numbers forNumber maps.
     */
    public static bd valueMap() {
      return com.google.android.libraries.navigation.internal.routing2.DestinationVerifier.INSTANCE;
    }
    private final int value;
    Destination(int i) {
      this.value = i;
    }

    /**
     * Unknown numbers return null rather than throwing, so callers must check the result before
     * using it.
     */
    public static Destination forNumber(final int i) {
      switch (i) {
        case 1: return GMM_SERVER_ONLY;
        case 2: return CLEARCUT_SERVICE_ONLY;
        case 3: return DUAL_WRITE;
        case 4: return NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY;
        case 5: return NON_LOG204_CLEARCUT_ONLY_LOG204_DUAL_WRITE;
        default: return null;
      }
    }

  }
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Fixed at 1. There is no memo field, so case 1 stores nothing.
        return (byte) 1;
      case 1:
        return null;
      case 2: {
          // Destination.valueMap() is the only non-string entry in this array.
          Object[] objects = new Object[] {
            "", "", "", "", "", "", "", "", Destination.valueMap(), "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
          };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new LoggingConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking. The volatile read avoids the lock after the first call, and the
        // re-read inside it keeps a single parser.
        cp parser = PARSER;
        if (parser == null) {
          synchronized (LoggingConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  public static final LoggingConfig DEFAULT_INSTANCE;
  static {
    LoggingConfig defaultInstance = new LoggingConfig();
    // at.a receives the instance before DEFAULT_INSTANCE is assigned, so the field still reads
    // null during that call.
    at.a(LoggingConfig.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static final class Builder extends at.b<
      LoggingConfig, Builder> implements ci {
    Builder() {
      // Builders start from DEFAULT_INSTANCE, so they begin with the field-initializer values
      // above.
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * A nested message with a bit field and nine int fields. Every int field starts at 100 except
   * tiltPercent, which starts at 50, and the shared default instance holds the same values.
   */
  public static final class SamplingRates extends at<
      SamplingRates, SamplingRates.Builder> implements ci {
    private SamplingRates() {}
    public int bitField0;
    public int zoomPercent = 100;
    public int tiltPercent = 50;
    public int brightnessPercent = 100;
    public int contrastPercent = 100;
    public int saturationPercent = 100;
    public int sharpnessPercent = 100;
    public int gammaPercent = 100;
    public int edgePercent = 100;
    public int noisePercent = 100;

    @Override
    protected final Object a(int method, Object arg) {
      // Uses the same code mapping as the outer class: method 1 is case 0, method 7 returns the
      // parser, and other codes throw.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
            Object[] objects = new Object[] {
              "", "", "", "", "", "", "", "", "", "",
            };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new SamplingRates();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // SamplingRates has its own parser cache, locked on SamplingRates.class and separate
          // from the outer class's cache.
          cp parser = PARSER;
          if (parser == null) {
            synchronized (SamplingRates.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }


    public static final SamplingRates DEFAULT_INSTANCE;
    static {
      SamplingRates defaultInstance = new SamplingRates();
      // Registration runs before the assignment, while DEFAULT_INSTANCE is null.
      at.a(SamplingRates.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static final class Builder extends at.b<
        SamplingRates, Builder> implements ci {
      Builder() {
        // Each builder starts from the default instance, with tiltPercent at 50 and the rest at
        // 100.
        super(DEFAULT_INSTANCE);
      }
    }

    private static volatile cp<SamplingRates> PARSER;

  }

  /**
   * The outer message's parser cache. It is filled lazily in case 6 and never reset.
   */
  private static volatile cp<LoggingConfig> PARSER;

}
