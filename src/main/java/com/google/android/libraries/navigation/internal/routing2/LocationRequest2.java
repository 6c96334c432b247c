/*
 * Declares a request type with scalar settings, three strings, and two lists whose elements are
 * the nested Stop and Label types, plus an enum of three sources. Each of the three types builds
 * its default instance in its own static block and registers it through at.a. Each also answers
 * operation numbers in a(int, Object) with that instance, new objects, builders or a shared
 * parser. LocationSource pairs with LocationSourceVerifier, which accepts a number only when
 * forNumber finds a constant. None of these types keeps an initialized byte: operation 1 returns
 * the constant 1 and operation 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class LocationRequest2
    extends at<LocationRequest2, LocationRequest2.Builder>
    implements ci {

  private LocationRequest2() {
   // Provider, label and tag start as empty strings rather than null. This holds for the default
   // instance too, because the static block uses this constructor.
   provider= "";

    // The cast passes through the raw bj type so the shared ct.b value can be assigned to a list
    // of a specific element type. This is unchecked, so the element type is not verified here.
    stops = (bj<Stop>) (bj) ct.b;
    waypoints = (bj<Label>) (bj) ct.b;
   label = "";
   tag = "";
  }

  public int bits;
  public int accuracy_;
  public int timeoutSeconds;
  public int minDistance;
  public int maxResults;
  public boolean useCache;
  /**
   * Field initializers run before the constructor body, so every new instance, including the
   * default one, starts with enabled_ true and intervalSeconds_ 30. The other primitive fields
   * start at zero or false.
   */
  public boolean enabled_ = true;
  public int intervalSeconds_ = 30;
  public boolean allowRerouting;
  public boolean avoidTolls;
  public boolean avoidHighways;
  public String provider;

  public bj<Stop> stops;
  public bj<Label> waypoints;
  public String label;
  public String tag;

  /**
   * Three constants carry the numbers 0, 1 and 2, which a() returns and forNumber maps back.
   */
  public static enum LocationSource implements bb {
    LOCAL(0),
    NETWORK(1),
    HYBRID(2),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * For example, forNumber(2) yields HYBRID, while 3 or -1 yield null, so callers must handle a
     * null result.
     */
    public static LocationSource forNumber(int value) {
      switch (value) {
        case 0: return LOCAL;
        case 1: return NETWORK;
        case 2: return HYBRID;
        default: return null;
      }
    }

    public static bd
        verifier() {
      // Returns the single shared verifier instead of making a new one per call.
      return LocationSourceVerifier.INSTANCE;
    }

    @Override
    public final String toString() {
      // Combines the class name, the identity hash in hex, the number and the constant name. Two
      // constants can therefore be told apart even when their names are printed the same way.
      return "" + LocationSource.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + "";
    }

    private final int value;

    private LocationSource(int value) {
      this.value = value;
    }

  }

  // The runtime passes its operation number, counted from 1.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 2:
        {
          // Besides the string entries, the array carries the LocationSource verifier and the Stop
          // and Label class objects, the element types of the stops and waypoints lists.
          Object[] objects = new Object[] {
              "",
              "",
              "",
              LocationSource.verifier(),
              "",
              "",
              "",
              "",
              Stop.class,
              "",
              Label.class,
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
          };
          String info = "";
          return at.a(
              DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new LocationRequest2();
        }
      case 4:
        {
          return new Builder();
        }
      case 6:
        {
          cp parser = PARSER;
          if (parser == null) {
            // Re-reading the field under the LocationRequest2 class lock keeps two threads that
            // both saw null from each creating a parser.
            synchronized (LocationRequest2.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        {
          // There is no per-instance flag here: operation 1 reports 1 for every instance, and
          // operation 2 ignores its argument.
          return (byte) 1;
        }
      case 1:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }


  public static final LocationRequest2 DEFAULT_INSTANCE;
  private static volatile cp<LocationRequest2> PARSER;

  public static final class Builder
      extends at.b<LocationRequest2, Builder>
      implements ci {

    Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  /**
   * Pairs an int id with text. Text starts empty, and its default instance is made in its own
   * static block when Label is first initialized.
   */
  public static final class Label
      extends at<Label, Label.Builder>
      implements ci {

    private Label() {
     text = "";
    }

    public int id;
    public String text;

    // The runtime passes its operation number, counted from 1.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 5:
          {
            return DEFAULT_INSTANCE;
          }
        case 2:
          {
            Object[] objects = new Object[] {
                "",
                "",
            };
            String info = "";
            return at.a(
                DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          {
            return new Label();
          }
        case 4:
          {
            return new Builder();
          }
        case 6:
          {
            cp parser = PARSER;
            if (parser == null) {
              synchronized (Label.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new at.a<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          {
            // Returns the constant 1, as the outer type does; Label has no field that operation 2
            // could change.
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }


    public static final Label DEFAULT_INSTANCE;
    private static volatile cp<Label> PARSER;

    public static final class Builder
        extends at.b<Label, Builder>
        implements ci {

      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    static {
      Label defaultInstance = new Label();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(Label.class, defaultInstance);
    }

  }

  /**
   * Holds a bits int and two strings, name and address, both of which start empty instead of null.
   */
  public static final class Stop
      extends at<Stop, Stop.Builder>
      implements ci {

    private Stop() {
     name = "";
     address = "";
    }

    public int bits;
    public String name;
    public String address;

    // The runtime passes its operation number, counted from 1.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 5:
          {
            return DEFAULT_INSTANCE;
          }
        case 2:
          {
            Object[] objects = new Object[] {
                "",
                "",
                "",
            };
            String info = "";
            return at.a(
                DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          {
            return new Stop();
          }
        case 4:
          {
            return new Builder();
          }
        case 6:
          {
            cp parser = PARSER;
            if (parser == null) {
              synchronized (Stop.class) {
                parser = PARSER;
                if (parser == null) {
                  // Created at most once per class under the Stop lock, then reused by later calls
                  // through the volatile field.
                  parser =
                      new at.a<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          {
            return (byte) 1;
          }
        case 1:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }


    public static final Stop DEFAULT_INSTANCE;
    private static volatile cp<Stop> PARSER;

    public static final class Builder
        extends at.b<Stop, Builder>
        implements ci {

      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    static {
      Stop defaultInstance = new Stop();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(Stop.class, defaultInstance);
    }

  }


  static {
    // This default instance picks up enabled_ true, intervalSeconds_ 30 and the empty strings set
    // by the field initializers and the constructor.
    LocationRequest2 defaultInstance = new LocationRequest2();
    DEFAULT_INSTANCE = defaultInstance;
    at.a(LocationRequest2.class, defaultInstance);
  }

}
