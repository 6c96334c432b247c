/*
 * Holds a list of ids and a list of nested ZoomRule entries, each with a priority, a start and an
 * end. The outer and nested classes follow the same pattern: a shared DEFAULT_INSTANCE, a builder
 * made against it, and a dispatch method a that maps codes 1 to 7 to fixed results. The outer case
 * 2 array names ZoomRule.class. Each class locks on itself and keeps its own lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

/** A set of rules together with a list of ids. */
public final class ZoomRuleSet extends at<ZoomRuleSet, ZoomRuleSet.Builder>
    implements ci {
  /** The default instance. */
  public static final ZoomRuleSet DEFAULT_INSTANCE = new ZoomRuleSet();

  /** The list of ids. */
  public bf ids;

  /** The list of rules. */
  public bj<ZoomRule> rules;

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
        return at.a(
            DEFAULT_INSTANCE,
            "",
            new Object[] { "", "", ZoomRule.class });
      case 3:
        return new ZoomRuleSet();
      case 4:
        return new ZoomRuleSet.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:

        cp<ZoomRuleSet> parser = PARSER;
        if (parser == null) {
          synchronized (ZoomRuleSet.class) {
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
    at.a(ZoomRuleSet.class, DEFAULT_INSTANCE);
  }

  /**
   * Builder for {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomRuleSet}.
   */
  public static final class Builder
      extends at.b<ZoomRuleSet, Builder>
      implements ci {
    /** Creates the builder. */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /** The parser for ZoomRuleSet. */
  private static volatile cp<ZoomRuleSet> PARSER;

  /** Constructor. */
  private ZoomRuleSet() {
    // Every instance, DEFAULT_INSTANCE included, gets these same static values for ids and rules
    // at construction.
    this.ids = ax.b;
    // The cast through the raw type bj is unchecked, so the ZoomRule element type is not tested at
    // run time.
    this.rules = (bj<ZoomRule>) (bj) ct.b;
  }

  /** A single rule of the set. */
  public static final class ZoomRule extends at<ZoomRule, ZoomRule.Builder>
      implements ci {
    /** The default instance. */
    public static final ZoomRule DEFAULT_INSTANCE = new ZoomRule();

    public int priority;

    public int start;

    public int end;

    @Override
    protected final Object a(
        int methodToInvoke,
        Object arg0) {
      // This uses the same one-based mapping as the outer class: code 3 reaches case 2 and returns
      // the result of at.a with three entries, and codes outside 1 to 7 throw.
      switch (methodToInvoke - 1) {
        case 0:
          return Byte.valueOf((byte) 1);
        case 1:
          return null;
        case 2:
          return at.a(
              DEFAULT_INSTANCE,
              "",
              new Object[] {"", "", "" });
        case 3:
          return new ZoomRule();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:

          // Inside ZoomRule the names PARSER and DEFAULT_INSTANCE resolve to ZoomRule's own static
          // fields, which hide the outer ZoomRuleSet ones. This parser is therefore built from a
          // ZoomRule default and cached separately.
          cp<ZoomRule> parser = PARSER;
          if (parser == null) {
            synchronized (ZoomRule.class) {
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
      // This block runs when ZoomRule is initialized, which happens separately from ZoomRuleSet's
      // own static block.
      at.a(ZoomRule.class, DEFAULT_INSTANCE);
    }

    /** Builder for {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomRuleSet.ZoomRule}. */
    public static final class Builder
        extends at.b<ZoomRule, Builder>
        implements ci {
      /** Creates the builder. */
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /** The parser for {@link ZoomRule}. */
    private static volatile cp<ZoomRule> PARSER;

    /** Constructor. */
    private ZoomRule() {}

  }
}
