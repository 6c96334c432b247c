/*
 * Holds an enabled flag, a rate and a threshold, plus the PlacementRate enum, whose numbers 0 and
 * 1 name the allowed rates. forNumber maps a number to its constant, and PlacementRateVerifier
 * accepts a number only when forNumber finds one. The dispatch method a passes that verifier in
 * its case 2 array alongside the default instance. The other codes give new instances, builders,
 * the default instance or a parser built once and reused.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/** Message configuring partial zoom placement. */
public final class ZoomPlacementConfig extends at<ZoomPlacementConfig, ZoomPlacementConfig.Builder>
    implements ci {

  /** The default instance. */
  public static final ZoomPlacementConfig DEFAULT_INSTANCE = new ZoomPlacementConfig();

  public boolean enabled;

  /**
   * The rate is stored as a raw int, so it can hold a number outside the enum; forNumber returns
   * null for those, for example 2 or -1.
   */
  public int rate;

  public int threshold;

  /** The partial zoom placement rate. */
  public enum PlacementRate implements bb {

    /** PARTIAL_ZOOM_PLACEMENT_RATE_DEFAULT =  0; */
    PARTIAL_ZOOM_PLACEMENT_RATE_DEFAULT(0),

    /** PARTIAL_ZOOM_PLACEMENT_RATE_EIGHTH_ZOOM =  1; */
    PARTIAL_ZOOM_PLACEMENT_RATE_EIGHTH_ZOOM(1);

    /**
     * Constructor for {@link PlacementRate}.
     * @param number the number.
     */
    private PlacementRate(int number) {
      this.number = number;
    }

    /** Returns the verifier for {@link PlacementRate}. */
    public static bd getVerifier() {
      return PlacementRateVerifier.INSTANCE;
    }

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      // The output includes the identity hash, so it differs between instances and runs; for the
      // second constant it reads like <...PlacementRate@hash number=1
      // name=PARTIAL_ZOOM_PLACEMENT_RATE_EIGHTH_ZOOM>.
      return "<"
          + PlacementRate.class.getName()
          + "@"
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.number
          + " name="
          + this.name()
          + ">";
    }

    /** The enum number. */
    public final int number;

    /**
     * Returns the placement rate for the number, or null if there is none.
     *
     * @param value the number.
     */
    public static PlacementRate forNumber(int value) {
      switch (value) {
        case 0: return PARTIAL_ZOOM_PLACEMENT_RATE_DEFAULT;
        case 1: return PARTIAL_ZOOM_PLACEMENT_RATE_EIGHTH_ZOOM;
        default: return null;
      }
    }

  }

  @Override
  protected final Object a(
      int methodToInvoke,
      Object arg0) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        // The fourth array entry is the verifier returned by getVerifier, which is the same
        // singleton on every call.
        return at.a(
            DEFAULT_INSTANCE,
            "",
            new Object[] { "", "", "", PlacementRate.getVerifier()});
      case 3:
        return new ZoomPlacementConfig();
      case 4:
        return new ZoomPlacementConfig.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:

        // PARSER is read into a local first, so the fast path reads the volatile field only once.
        // The second read inside the lock stops a thread that waited from replacing a parser
        // another thread already stored.
        cp<ZoomPlacementConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ZoomPlacementConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    at.a(ZoomPlacementConfig.class, DEFAULT_INSTANCE);
  }

  /**
   * Builder for
   * {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomPlacementConfig}.
   */
  public static final class Builder
      extends at.b<ZoomPlacementConfig, Builder>
      implements ci {
    /** Creates the builder. */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /** The parser for {@link ZoomPlacementConfig}. */
  private static volatile cp<ZoomPlacementConfig> PARSER;

  /** Constructor. */
  private ZoomPlacementConfig() {}

}
