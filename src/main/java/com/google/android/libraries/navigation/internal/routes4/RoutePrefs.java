/*
 * Groups five message classes that nest into one tree: RouteOptions holds a list of RouteSection,
 * each RouteSection a list of RouteGroup, and each RouteGroup a list of RouteLayout. Each
 * RouteLayout holds two RouteDimensions references. Every class follows one pattern: public
 * mutable fields, a Builder seeded from its DEFAULT_INSTANCE, and a static block passing that
 * instance to at.a. Each also has an a(int, Object) that answers requests 1 to 7 and creates the
 * parser lazily under the class lock. The list fields start at ct.b, and RouteDimensions alone
 * gives a numeric field a non-zero start, scale 1.
 */
package com.google.android.libraries.navigation.internal.routes4;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

/**
 * Has no state or methods of its own beyond the nested message classes.
 */
public final class RoutePrefs {

  /**
   * Root of the tree: scalar type, value and enabled fields sit beside a sections list of
   * RouteSection.
   */
  public static final class RouteOptions extends at<RouteOptions, RouteOptions.Builder>
      implements ci {
    private RouteOptions() {
      // Each new instance, DEFAULT_INSTANCE included, starts sections at ct.b. The cast through
      // raw bj is unchecked, so the compiler does not verify the element type.
      sections = (bj<RouteSection>) (bj) ct.b;
    }

    /**
     * bitField0_, type and value start at 0, and enabled starts at false.
     */
    public int bitField0_;
    public int type;
    public int value;
    public boolean enabled;
    public bj<RouteSection> sections;

    public static final class Builder extends at.b<RouteOptions, Builder>
        implements ci {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Generated-message dispatch: memoized state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
      // Requests run from 1 to 7 after the minus one. a(1, ...) returns the byte 1 and a(2, ...)
      // ignores arg, so no per-instance state is kept here, unlike in TileConfig.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // RouteSection.class is the one class entry, matching the element type of sections.
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  "",
                  "",
                  RouteSection.class,
                  "",
                };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          return new RouteOptions();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // PARSER is checked twice, outside and inside the class lock, so concurrent first
            // calls still share one parser.
            cp<RouteOptions> parser = PARSER;
            if (parser == null) {
              synchronized (RouteOptions.class) {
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

    public static final RouteOptions DEFAULT_INSTANCE = new RouteOptions();

    static {
      // Runs after DEFAULT_INSTANCE above is built, so at.a receives a non-null instance.
      at.a(RouteOptions.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<RouteOptions> PARSER;
  }

  /**
   * Nine int fields plus bitField0_; only scale starts non-zero.
   */
  public static final class RouteDimensions
      extends at<RouteDimensions, RouteDimensions.Builder> implements ci {
    private RouteDimensions() {
      // Gives every new instance, DEFAULT_INSTANCE included, scale 1 while the other eight ints
      // stay 0, so a scale of 0 appears only if something assigns it.
      scale = 1;
    }

    public int bitField0_;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int scale;

    public static final class Builder
        extends at.b<RouteDimensions, Builder> implements ci {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Generated-message dispatch: memoized state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
      // a(4, ...) returns a new RouteDimensions, which runs the constructor and so carries scale
      // 1.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // Ten plain entries and no class reference.
            Object[] objects =
                new Object[] {
                  "",
                  "",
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
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          return new RouteDimensions();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<RouteDimensions> parser = PARSER;
            if (parser == null) {
              synchronized (RouteDimensions.class) {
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

    public static final RouteDimensions DEFAULT_INSTANCE = new RouteDimensions();

    static {
      at.a(RouteDimensions.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<RouteDimensions> PARSER;
  }

  /**
   * Holds enabled, layoutType and two RouteDimensions references. Both references start null, so
   * each must be checked before use.
   */
  public static final class RouteLayout extends at<RouteLayout, RouteLayout.Builder>
      implements ci {
    private RouteLayout() {
    }

    public int bitField0_;
    public boolean enabled;
    public int layoutType;
    public RouteDimensions primaryDimensions;
    public RouteDimensions secondaryDimensions;

    public static final class Builder extends at.b<RouteLayout, Builder>
        implements ci {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    // Generated-message dispatch: memoized state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
      // Same numbering as the other classes here: a(6, ...) returns DEFAULT_INSTANCE and a(7, ...)
      // the shared parser.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  "",
                  "",
                  "",
                };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          return new RouteLayout();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<RouteLayout> parser = PARSER;
            if (parser == null) {
              synchronized (RouteLayout.class) {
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

    public static final RouteLayout DEFAULT_INSTANCE = new RouteLayout();

    static {
      at.a(RouteLayout.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<RouteLayout> PARSER;
  }

  /**
   * Holds only a layouts list of RouteLayout, with no bitField0_.
   */
  public static final class RouteGroup extends at<RouteGroup, RouteGroup.Builder>
      implements ci {
    private RouteGroup() {
      // layouts starts at ct.b for every instance, through the same unchecked raw cast as in
      // RouteOptions.
      layouts = (bj<RouteLayout>) (bj) ct.b;
    }

    public bj<RouteLayout> layouts;

    public static final class Builder extends at.b<RouteGroup, Builder>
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
            // RouteLayout.class matches the element type of layouts.
            Object[] objects =
                new Object[] {
                  "",
                  RouteLayout.class,
                };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          return new RouteGroup();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<RouteGroup> parser = PARSER;
            if (parser == null) {
              synchronized (RouteGroup.class) {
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

    public static final RouteGroup DEFAULT_INSTANCE = new RouteGroup();

    static {
      at.a(RouteGroup.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<RouteGroup> PARSER;
  }

  /**
   * Holds an enabled flag and a groups list of RouteGroup, linking RouteOptions.sections to
   * RouteGroup.
   */
  public static final class RouteSection
      extends at<RouteSection, RouteSection.Builder> implements ci {
    private RouteSection() {
      // groups starts at ct.b, cast unchecked through raw bj like the other lists.
      groups = (bj<RouteGroup>) (bj) ct.b;
    }

    public int bitField0_;
    public boolean enabled;
    public bj<RouteGroup> groups;

    public static final class Builder
        extends at.b<RouteSection, Builder> implements ci {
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
            // RouteGroup.class, the element type of groups, is the only class entry.
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  RouteGroup.class,
                  "",
                };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          return new RouteSection();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // The local variable keeps the fast path to one volatile read, and the lock is entered
            // only while PARSER is null.
            cp<RouteSection> parser = PARSER;
            if (parser == null) {
              synchronized (RouteSection.class) {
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

    public static final RouteSection DEFAULT_INSTANCE = new RouteSection();

    static {
      // Passes DEFAULT_INSTANCE, built on the line above, to at.a during class initialization.
      at.a(RouteSection.class, DEFAULT_INSTANCE);
    }

    /**
     * Null until the first a(7, ...) call creates the parser.
     */
    private static volatile cp<RouteSection> PARSER;
  }

}
