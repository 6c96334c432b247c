/*
 * Declares a type whose public fields mix scalars (count, enabled, visible), a
 * NotificationSettings reference, a list of the nested TabEntry type and two bf-typed values. The
 * private constructor points tabs, extras and pending at shared static values, so every instance,
 * DEFAULT_INSTANCE included, starts with them referencing the same objects. Its a method and the
 * one in TabEntry use the same seven-way selector switch, and each caches its own parser under its
 * own class lock. TabEntry carries only bitField0 and position and has its own Builder and default
 * instance.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class AssistiveNavState extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveNavState, AssistiveNavState.Builder> implements
        ci {
  private static volatile cp<AssistiveNavState> parser;

  public static final AssistiveNavState DEFAULT_INSTANCE = new AssistiveNavState();

  public int bitField0;
  public int count;
  /**
   * config starts null in every new instance, since the constructor does not set it.
   */
  public NotificationSettings config;
  public boolean enabled;
  public boolean visible;
  public com.google.android.libraries.navigation.internal.aeq.bj<TabEntry> tabs;
  public com.google.android.libraries.navigation.internal.aeq.bf extras;
  public com.google.android.libraries.navigation.internal.aeq.bf pending;

  static {
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveNavState.class, DEFAULT_INSTANCE);
  }

  /**
   * Runs for DEFAULT_INSTANCE too, because the static field initializer calls it, so assignments
   * here also shape the default.
   */
  private AssistiveNavState() {
    tabs = (com.google.android.libraries.navigation.internal.aeq.bj<TabEntry>) (com.google.android.libraries.navigation.internal.aeq.bj) ct.b;
    extras = com.google.android.libraries.navigation.internal.aeq.ax.b;
    pending = com.google.android.libraries.navigation.internal.aeq.ax.b;
  }

  @Override
    protected final Object a(int i, Object obj) {
    // i - 1 turns selector 3 into case 2; out-of-range selectors such as 0 or 8 fall to default
    // and throw.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The nine-entry array includes TabEntry.class at index 6, the element type of tabs; it is
        // the only class reference passed.
        return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", TabEntry.class, "", ""});
      case 3:
            return new AssistiveNavState();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveNavState.parser;
        if (parser == null) {
          synchronized (AssistiveNavState.class) {
            parser = AssistiveNavState.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveNavState.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveNavState, Builder> implements
          ci {
     Builder() {
      super(AssistiveNavState.DEFAULT_INSTANCE);
     }
  }

  public static final class TabEntry extends
          com.google.android.libraries.navigation.internal.aeq.at<TabEntry, TabEntry.Builder> implements
          ci {
    private static volatile cp<TabEntry> parser;

    public static final TabEntry DEFAULT_INSTANCE = new TabEntry();

    public int bitField0;
    public int position;

    static {
      // Runs when TabEntry itself initializes, separately from the outer class, and passes
      // TabEntry.class with TabEntry's own default.
      com.google.android.libraries.navigation.internal.aeq.at.a(TabEntry.class, DEFAULT_INSTANCE);
    }

    private TabEntry() {
    }

    @Override
        protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        case 3:
          return new TabEntry();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Lazily creates the shared parser.
          cp parser = TabEntry.parser;
          if (parser == null) {
            // Locks TabEntry.class, not the outer class, so the two parsers are created
            // independently.
            synchronized (TabEntry.class) {
              parser = TabEntry.parser;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                TabEntry.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends
            com.google.android.libraries.navigation.internal.aeq.at.b<TabEntry, Builder> implements
            ci {
       Builder() {
        super(TabEntry.DEFAULT_INSTANCE);
       }
    }
  }
}
