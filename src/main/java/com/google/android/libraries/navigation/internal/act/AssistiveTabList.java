/*
 * Declares a type holding two public lists: tabEntries of TabListEntry from the connectivity
 * package and badges of AssistiveBadgeGroup.Badge. The private constructor seeds both from the
 * same static ct.b through a raw-type cast. The a method answers its int selector like the other
 * types here, passing both element classes with DEFAULT_INSTANCE in case 2 and caching one parser
 * under the class lock.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.connectivity.TabListEntry;

public final class AssistiveTabList extends
        com.google.android.libraries.navigation.internal.aeq.at<AssistiveTabList, AssistiveTabList.Builder> implements
        ci {
  private static volatile cp<AssistiveTabList> parser;

  public static final AssistiveTabList DEFAULT_INSTANCE = new AssistiveTabList();

  public com.google.android.libraries.navigation.internal.aeq.bj<TabListEntry> tabEntries;
  public com.google.android.libraries.navigation.internal.aeq.bj<AssistiveBadgeGroup.Badge> badges;

  static {
    com.google.android.libraries.navigation.internal.aeq.at.a(AssistiveTabList.class, DEFAULT_INSTANCE);
  }

  /**
   * The double cast through raw bj lets one shared value serve both differently typed lists;
   * generics are erased at runtime, so nothing checks element types here.
   */
  private AssistiveTabList() {
    tabEntries = (com.google.android.libraries.navigation.internal.aeq.bj<TabListEntry>) (com.google.android.libraries.navigation.internal.aeq.bj) ct.b;
    badges = (com.google.android.libraries.navigation.internal.aeq.bj<AssistiveBadgeGroup.Badge>) (com.google.android.libraries.navigation.internal.aeq.bj) ct.b;
  }

  @Override
    protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
            // The four entries place TabListEntry.class at index 1 and
            // AssistiveBadgeGroup.Badge.class at index 3, the element types of tabEntries and
            // badges.
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", new Object[]{"", TabListEntry.class, "", AssistiveBadgeGroup.Badge.class});
      case 3:
            return new AssistiveTabList();
      case 4:
            return new Builder();
      case 5:
            return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser.
        cp parser = AssistiveTabList.parser;
        if (parser == null) {
          synchronized (AssistiveTabList.class) {
            parser = AssistiveTabList.parser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
              AssistiveTabList.parser = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
          com.google.android.libraries.navigation.internal.aeq.at.b<AssistiveTabList, Builder> implements
          ci {
     Builder() {
      super(AssistiveTabList.DEFAULT_INSTANCE);
     }
  }
}
