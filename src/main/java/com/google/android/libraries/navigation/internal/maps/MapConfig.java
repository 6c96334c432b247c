/*
 * Defines the MapConfig message with public bitField0_, type and theme fields, a nested MapType
 * enum and a nested MapTheme message with no fields. Both messages follow one pattern: a Builder
 * seeded from DEFAULT_INSTANCE, a static block that hands that instance to at.a, and a(int,
 * Object) that answers numbered requests, including lazy creation of the parser. MapType converts
 * the numbers 0 to 9 to constants, and MapConfig's objects array carries MapType's MapTypeChecker
 * verifier.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class MapConfig extends at<MapConfig, MapConfig.Builder>
    implements ci {

  /**
   * Constants are declared out of number order, so ordinal() and number differ: MAP_SEARCH_RESULTS
   * has ordinal 8 but number 6. Convert with number and forNumber.
   */
  public enum MapType implements bb {
    MAP_STANDARD(0),
    MAP_GMM_ONE_THIRD_LIST_VIEW(1),
    MAP_COMMUTE(2),
    MAP_LU_NAVIGATIONAL(3),
    MAP_RICHLIST(4),
    MAP_RICHLIST_HOTELS(5),
    MAP_DIRECTIONS(7),
    MAP_HOTEL_SETS(9),
    MAP_SEARCH_RESULTS(6),
    MAP_TACTILE_HOTELS(8);
    /**
     * Returns the declared number, for example 7 for MAP_DIRECTIONS, whose ordinal is 6.
     */
    @Override
    public final int a() {
      return number;
    }

    /**
     * Yields text such as <...MapConfig$MapType@hex number=7 name=MAP_DIRECTIONS>, where the hex
     * is the identity hash. name() still returns the bare constant name.
     */
    @Override
    public final String toString() {
      return "<" + MapType.class.getName() + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number=" + number + " name=" + name()
          + '>';
    }

    /**
     * Each of 0 to 9 maps to exactly one constant. Any other value, such as 10 or -1, returns
     * null, which callers must handle.
     */
    public static MapType forNumber(int value) {
      switch (value) {
        case 0: return MAP_STANDARD;
        case 1: return MAP_GMM_ONE_THIRD_LIST_VIEW;
        case 2: return MAP_COMMUTE;
        case 3: return MAP_LU_NAVIGATIONAL;
        case 4: return MAP_RICHLIST;
        case 5: return MAP_RICHLIST_HOTELS;
        case 6: return MAP_SEARCH_RESULTS;
        case 7: return MAP_DIRECTIONS;
        case 8: return MAP_TACTILE_HOTELS;
        case 9: return MAP_HOTEL_SETS;
        default: return null;
      }
    }

    /**
     * Returns the shared MapTypeChecker, whose a(int) is true exactly when forNumber finds a
     * constant.
     */
    public static bd internalGetVerifier() {
      return MapTypeChecker.INSTANCE;
    }

    public final int number;
    MapType(int value) {
      this.number = value;
    }
  }

  /**
   * Carries no fields, so its objects array is empty, yet it still has its own default instance,
   * builder and parser.
   */
  public static final class MapTheme extends at<MapTheme, MapTheme.Builder>
      implements ci {
    private MapTheme() {
    }

    public static final class Builder extends at.b<MapTheme, Builder>
        implements ci {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Generated-message dispatch: memoized state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
      // Request numbers run from 1 to 7 because of the minus one. Request 1 returns the byte 1 and
      // 2 ignores arg. Request 3 builds message info, 4 and 5 create a message and a builder, 6
      // returns the default and 7 the parser. A request of 0 or 8 throws.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = new Object[] {
                };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          return new MapTheme();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Double-checked locking: the first read skips the lock once PARSER is set. The second
            // read, under the class lock, stops two racing threads from each publishing a parser.
            cp<MapTheme> parser = PARSER;
            if (parser == null) {
              synchronized (MapTheme.class) {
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

    /**
     * Initialized before the static block below, which relies on this textual order to pass a
     * non-null instance to at.a.
     */
    public static final MapTheme DEFAULT_INSTANCE = new MapTheme();

    static {
      at.a(MapTheme.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<MapTheme> PARSER;
  }

  private MapConfig() {
  }

  /**
   * Public with no accessors; theme stays null until assigned.
   */
  public int bitField0_;
  public int type;
  public MapTheme theme;

  public static final class Builder extends at.b<MapConfig, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message dispatch: memoized state, message info, instances, builder and parser.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // MapType.internalGetVerifier() is the only entry that is not a string, so at.a receives
          // MapTypeChecker along with the other entries.
          Object[] objects = new Object[] {
              "",
              "",
              MapType.internalGetVerifier(),
              "",
          };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new MapConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp<MapConfig> parser = PARSER;
          if (parser == null) {
            synchronized (MapConfig.class) {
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

  public static final MapConfig DEFAULT_INSTANCE = new MapConfig();

  static {
    at.a(MapConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<MapConfig> PARSER;
}
