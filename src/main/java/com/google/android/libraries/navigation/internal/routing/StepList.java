/*
 * Holds a list of Step entries, a current Step, and a list of RouteSegment2 values, and defines
 * the nested Step message. Step carries a NavigationState and a wrapper value and follows the
 * at.c, at.f_2 and at.d pattern, while StepList itself extends at and has a builder on at.b. Each
 * of the two types answers numbered operations in its own a method and keeps its own flag, default
 * instance and lazily created parser. Every new StepList starts with both list fields set to ct.b.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class StepList extends at<StepList, StepList.RouteBuilder>
    implements ci {
  private StepList() {
    // Both lists start out as the shared empty list.
    steps = (bj<StepList.Step>) (bj) ct.b;
    // The cast goes through raw bj, so one unchecked conversion can give the same ct.b object both
    // element types.
    extra = (bj<RouteSegment2>) (bj) ct.b;
  }

  /**
   * The same Step type serves both the current field and the elements of steps.
   */
  public static final class Step extends at.c<Step, Step.StepBuilder>
      implements at.f_2<Step, Step.StepBuilder> {
    private Step() {}

    public int bitField0_;
    public NavigationState location;
    public Wrappers.Wrapper update;

    // Operations of the message runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          return memoizedInit;
        case 1:
          // Step keeps its own memoizedInit, separate from the one in StepList.
          memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
          return null;
        case 2: {
          Object[] objects = new Object[] {"", "", ""};
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new Step();
        case 4:
          return new StepBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // The parser is created lazily, once.
          cp<Step> parser = PARSER;
          if (parser == null) {
            synchronized (Step.class) {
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

    /** Builder for {@link Step}. */
    public static final class StepBuilder extends at.d<Step, StepBuilder>
        implements at.f_2<Step, StepBuilder> {
      StepBuilder() {
        super(Step.DEFAULT_INSTANCE);
      }
    }

    private static volatile cp<Step> PARSER;
    public static final Step DEFAULT_INSTANCE = new Step();

    static {
      at.a(Step.class, DEFAULT_INSTANCE);
    }

    private byte memoizedInit = 2;
  }

  public int bitField0_;
  public bj<StepList.Step> steps;
  public Step current;
  public bj<RouteSegment2> extra;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        // Six entries: four strings, matching the four public fields, plus the element classes
        // Step and RouteSegment2, in the order their lists are declared.
        Object[] objects = new Object[] {"", "", Step.class, "", "", RouteSegment2.class};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new StepList();
      case 4:
        return new RouteBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<StepList> parser = PARSER;
        if (parser == null) {
          synchronized (StepList.class) {
            parser = PARSER;
            // This uses the same double-checked pattern as in Step but locks on StepList.class, so
            // the two parsers are guarded by different locks.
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

  /** Builder for {@link StepList}. */
  public static final class RouteBuilder extends at.b<StepList, RouteBuilder>
      implements ci {
    RouteBuilder() {
      super(StepList.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<StepList> PARSER;
  /**
   * Created before the static block runs; its constructor sets both lists to ct.b.
   */
  public static final StepList DEFAULT_INSTANCE = new StepList();

  static {
    at.a(StepList.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
