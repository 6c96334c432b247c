/*
 * Defines the geometry messages Point2, Offset and Size2, a RenderRequest with width, height,
 * density and an Offset, and a GeometryEvent that pairs a GeometryType number with nullable
 * Offset, Point2 and Size2 fields. Each answers the runtime through the same numbered operation
 * method. Cases 0 and 1 read and write a per-instance cached byte, case 2 supplies an entry array,
 * and cases 3 to 5 give a new instance, a builder and the shared default. Case 6 builds the parser
 * once under the class lock. GeometryType numbers start at 1, so zero names no type.
 */
package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class MapMetrics {
  public static final class Point2 extends at<Point2, Point2.PointBuilder> implements ci {
    public static final class PointBuilder extends at.b<Point2, PointBuilder> implements ci {
      PointBuilder() {
        super(Point2.DEFAULT_INSTANCE);
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      // Only method numbers 1 to 7 are handled; method 2 lands in case 1 and stores 1 for any
      // non-null arg0, after which method 1 returns 1.
      switch(method - 1) {
        case 0: {
          // Returns 2 until case 1 has run for this instance, since the field starts at 2 and only
          // case 1 writes it.
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          Object[] objects = {
              "",
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new Point2();
        }
        case 4: {
          return new PointBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<Point2> parser = PARSER;
          if (parser == null) {
            synchronized (Point2.class) {
              parser = PARSER;
              if (parser == null) {
                // Assigning PARSER and the local in one step means the thread that builds the
                // parser returns the same object it published.
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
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

    public static final Point2 DEFAULT_INSTANCE = new Point2();

    public int bitField0;

    private byte memoizedIsInitialized = 2;

    public int x;

    public int y;

    private Point2() {
    }

    /**
     * Volatile, so the unlocked first read in case 6 sees either null or a fully built parser.
     */
    private static volatile cp<Point2> PARSER;

    static {
      a(Point2.class, DEFAULT_INSTANCE);
    }

  }

  public static final class Offset extends at<Offset, Offset.OffsetBuilder> implements ci {
    public static final class OffsetBuilder extends at.b<Offset, OffsetBuilder> implements ci {
      OffsetBuilder() {
        super(Offset.DEFAULT_INSTANCE);
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      switch(method - 1) {
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          // The stored byte depends only on whether arg0 is null: a String or an Offset both give
          // 1, and null gives 0.
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          Object[] objects = {
              "",
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new Offset();
        }
        case 4: {
          return new OffsetBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<Offset> parser = PARSER;
          if (parser == null) {
            // The lock is on Offset.class, so building this parser does not wait on the Point2 or
            // Size2 locks.
            synchronized (Offset.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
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

    public static final Offset DEFAULT_INSTANCE = new Offset();

    public int bitField0;

    private byte memoizedIsInitialized = 2;

    public int dx;

    public int dy;

    private Offset() {
    }

    private static volatile cp<Offset> PARSER;

    static {
      a(Offset.class, DEFAULT_INSTANCE);
    }
  }

  /**
   * Carries three integer components, x, y and z, all 0 in the default instance, and serves as the
   * size field of GeometryEvent.
   */
  public static final class Size2 extends at<Size2, Size2.SizeBuilder> implements ci {
    
    public static final class SizeBuilder extends at.b<Size2, SizeBuilder> implements ci {
      SizeBuilder() {
        super(Size2.DEFAULT_INSTANCE);
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      switch(method - 1) {
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          Object[] objects = {
              "",
              "",
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new Size2();
        }
        case 4: {
          return new SizeBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<Size2> parser = PARSER;
          if (parser == null) {
            synchronized (Size2.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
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

    public static final Size2 DEFAULT_INSTANCE = new Size2();

    public int bitField0;

    private byte memoizedIsInitialized = 2;

    public int x;

    public int y;

    public int z;

    private Size2() {
    }

    private static volatile cp<Size2> PARSER;

    static {
      a(Size2.class, DEFAULT_INSTANCE);
    }
  }

  public static final class RenderRequest extends at<RenderRequest, RenderRequest.RenderRequestBuilder> implements ci {
    
    public static final class RenderRequestBuilder extends at.b<RenderRequest, RenderRequestBuilder> implements ci {
      RenderRequestBuilder() {
        super(RenderRequest.DEFAULT_INSTANCE);
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      // The RenderRequest constructor is private and the builder's is package-private, so outside
      // this package new instances and builders come from cases 3 and 4.
      switch(method - 1) {
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          Object[] objects = {
              "",
              "",
              "",
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new RenderRequest();
        }
        case 4: {
          return new RenderRequestBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<RenderRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RenderRequest.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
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
    public static final RenderRequest DEFAULT_INSTANCE = new RenderRequest();

    public int bitField0;

    private byte memoizedIsInitialized = 2;

    public int density;

    public int height;

    /**
     * Stays null until assigned, in the default instance too, so readers must check for null
     * before reading dx or dy.
     */
    public Offset offset;

    public int width;

    private RenderRequest() {
    }

    private static volatile cp<RenderRequest> PARSER;

    static {
      a(RenderRequest.class, DEFAULT_INSTANCE);
    }
  }

  public static final class GeometryEvent extends at<GeometryEvent, GeometryEvent.GeometryEventBuilder> implements ci {
    
    public static final class GeometryEventBuilder extends at.b<GeometryEvent, GeometryEventBuilder> implements ci {
      GeometryEventBuilder() {
        super(GeometryEvent.DEFAULT_INSTANCE);
      }
    }
    
    /**
     * Type of geometry that is used to reference the feature.
     */
    public enum GeometryType implements bb {
      /**
       * No constant uses 0, so forNumber(0) returns null, and the field default below is
       * MAP_POINT's 1 rather than 0.
       */
      MAP_POINT(1),
      POLYLINE(2),
      POLYGON(3),
      PIXEL_POINT(4),
      EFFICIENT_MAP_POINT(5);
      public final int number;
      GeometryType(int number) { this.number = number; }
      
      @Override public final int a() { return number; }
      
      /**
       * Builds its text from the class name, a hex identity hash, the number and the name in that
       * order; the hash may differ between runs.
       */
      @Override public final String toString() { return "" + GeometryType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + "" + number + "" + name() + ""; }
      
      public static bd internalGetVerifier() { return GeometryTypeVerifier.INSTANCE; }
      
      /**
       * For example, forNumber(3) returns POLYGON, while forNumber(6) and forNumber(0) both return
       * null.
       */
      public static GeometryType forNumber(int number) {
        return switch (number) {
          case 1 -> MAP_POINT;
          case 2 -> POLYLINE;
          case 3 -> POLYGON;
          case 4 -> PIXEL_POINT;
          case 5 -> EFFICIENT_MAP_POINT;
          default -> null;
        };
      }
    }
    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      // Cases 0 and 1 share memoizedIsInitialized, so the value written through method 2 is what
      // method 1 later returns for this instance.
      switch(method - 1) {
        case 0: {
          return memoizedIsInitialized;
        }
        case 1: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          // The GeometryType verifier is the third of six entries; that verifier accepts only the
          // numbers 1 to 5.
          Object[] objects = {
              "",
              "",
              GeometryType.internalGetVerifier(),
              "",
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new GeometryEvent();
        }
        case 4: {
          return new GeometryEventBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<GeometryEvent> parser = PARSER;
          if (parser == null) {
            synchronized (GeometryEvent.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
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

    public static final GeometryEvent DEFAULT_INSTANCE = new GeometryEvent();

    public int bitField0;

    private byte memoizedIsInitialized = 2;

    public Offset offset;

    /**
     * Defaults to 1, MAP_POINT's number, instead of 0, because 0 names no GeometryType.
     */
    public int geometryType = GeometryType.MAP_POINT.number;

    /**
     * Like offset and size, starts null; the default instance leaves all three unset.
     */
    public Point2 point;

    public Size2 size;

    private GeometryEvent() {
    }

    private static volatile cp<GeometryEvent> PARSER;

    static {
      // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source order,
      // so the inherited static a receives a built instance.
      a(GeometryEvent.class, DEFAULT_INSTANCE);
    }

  }
}
