/*
 * Declares a nested structure: AssistiveTabSet holds a version and one TabInfo, TabInfo holds
 * tabId, position, order, an int tabType and one TabBadge, and TabBadge holds a showBadge flag.
 * Each of the three levels has its own Builder, DEFAULT_INSTANCE and static at.a call, plus a
 * selector switch whose case 6 builds a parser once under that level's class lock. AssistiveTabSet
 * and its Builder implement AssistiveItem rather than ci directly. The TabType enum inside TabInfo
 * maps fixed ints to constants and leaves 6 unassigned.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class AssistiveTabSet extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveTabSet, AssistiveTabSet.Builder> implements
         AssistiveItem {
  private static volatile cp<AssistiveTabSet> parser;

  public static final AssistiveTabSet DEFAULT_INSTANCE = new AssistiveTabSet();

  public int bitField0;
  public int version;
  /**
   * tab starts null in each new instance, since the empty constructor leaves it unset.
   */
  public TabInfo tab;

  static {
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveTabSet.class, DEFAULT_INSTANCE);
  }

  private AssistiveTabSet() {
  }

  @Override
    protected final Object a(int i, Object obj) {
    // Same one-based selector scheme: i = 5 gives case 4 and returns a fresh Builder, and i
    // outside 1..7 throws UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
            return new AssistiveTabSet();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveTabSet.parser;
        if (parser == null) {
          synchronized (AssistiveTabSet.class) {
            parser = AssistiveTabSet.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveTabSet.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveTabSet, Builder> implements
           AssistiveItem {
     Builder() {
      super(AssistiveTabSet.DEFAULT_INSTANCE);
     }
  }

  /**
   * Nested inside AssistiveTabSet but initialized separately: its static block runs when TabInfo
   * is first used, handing TabInfo.class and its own default to at.a.
   */
  public static final class TabInfo extends
          com.google.android.libraries.navigation.internal.aeq.at<TabInfo, TabInfo.Builder> implements
          ci {
    private static volatile cp<TabInfo> parser;

    public static final TabInfo DEFAULT_INSTANCE = new TabInfo();

    public int bitField0;
    public int tabId;
    public int position;
    public int order;
    /**
     * tabType is stored as a raw int, so it can hold numbers with no TabType constant, such as 6
     * or 15; TabType.forNumber returns null for those.
     */
    public int tabType;
    public TabBadge badge;

    static {
      com.google.android.libraries.navigation.internal.aeq.at.a(TabInfo.class, DEFAULT_INSTANCE);
    }

    private TabInfo() {
    }

    @Override
        protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        case 3:
          return new TabInfo();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Lazily creates the shared parser.
          cp parser = TabInfo.parser;
          if (parser == null) {
            // Locks TabInfo.class, so creating its parser does not contend with the outer or inner
            // types' locks.
            synchronized (TabInfo.class) {
              parser = TabInfo.parser;
              if (parser == null) {
                parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                TabInfo.parser = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends
            com.google.android.libraries.navigation.internal.aeq.at.b<TabInfo, Builder> implements
            ci {
       Builder() {
        super(TabInfo.DEFAULT_INSTANCE);
       }
    }

    /**
     * Innermost level, holding only bitField0 and showBadge, which start at 0 and false until set;
     * its selector switch mirrors the outer ones.
     */
    public static final class TabBadge extends
            com.google.android.libraries.navigation.internal.aeq.at<TabBadge, TabBadge.Builder> implements
            ci {
      private static volatile cp<TabBadge> parser;

      public static final TabBadge DEFAULT_INSTANCE = new TabBadge();

      public int bitField0;
      public boolean showBadge;

      static {
        com.google.android.libraries.navigation.internal.aeq.at.a(TabBadge.class, DEFAULT_INSTANCE);
      }

      private TabBadge() {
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
            return new TabBadge();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            // Lazily creates the shared parser.
            cp parser = TabBadge.parser;
            if (parser == null) {
              // The first unsynchronized read of the volatile field returns quickly once it is
              // set, and the re-read under TabBadge.class keeps two racing first callers from
              // storing different parsers.
              synchronized (TabBadge.class) {
                parser = TabBadge.parser;
                if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                  TabBadge.parser = parser;
                }
              }
            }
            return parser;
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class Builder extends
              com.google.android.libraries.navigation.internal.aeq.at.b<TabBadge, Builder> implements
              ci {
         Builder() {
          super(TabBadge.DEFAULT_INSTANCE);
         }
      }
    }

    /**
     * Constants carry explicit numbers that skip 6; DRIVING and TRANSIT are deprecated yet still
     * reachable through forNumber with 2 and 3.
     */
    public enum TabType implements com.google.android.libraries.navigation.internal.aeq.bb {
        UNKNOWN_ASSISTIVE_TAB_TYPE(0),
        EXPLORE(1),
        @Deprecated DRIVING(2),
        @Deprecated TRANSIT(3),
        FEED(4),
        COMMUTE(5),
        INBOX(7),
        INFORMAL_TRANSIT(8),
        MAPPERS_COMMUNITY(9),
        SAVED_TRIPS(10),
        CONTRIBUTE(11),
        SAVED_LISTS(12),
        UPDATES(13),
        TRANSPORTATION(14);

        /**
         * Public and final, so the number cannot change after construction; a() returns it
         * unchanged.
         */
        public final int number;

        private TabType(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Builds the class name followed directly by the hex identity hash, then number and
            // name; for INBOX the tail reads " number=7 name=INBOX", while the hash part varies
            // between runs.
            return "" + TabType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + "";
        }

        /**
         * Reverse lookup of a(): forNumber(7) returns INBOX and forNumber(14) TRANSPORTATION,
         * while 6, negatives and anything above 14 return null, so callers must handle null.
         */
        public static TabType forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN_ASSISTIVE_TAB_TYPE;
                case 1:
                    return EXPLORE;
                case 2:
                    return DRIVING;
                case 3:
                    return TRANSIT;
                case 4:
                    return FEED;
                case 5:
                    return COMMUTE;
                // Number 6 is listed with default, so it returns null like any unknown number.
                case 6:
                default:
                    return null;
                case 7:
                    return INBOX;
                case 8:
                    return INFORMAL_TRANSIT;
                case 9:
                    return MAPPERS_COMMUNITY;
                case 10:
                    return SAVED_TRIPS;
                case 11:
                    return CONTRIBUTE;
                case 12:
                    return SAVED_LISTS;
                case 13:
                    return UPDATES;
                case 14:
                    return TRANSPORTATION;
            }
        }
    }
  }
}
