/*
 * Holds a list of Appearance numbers stored as ints in a lite message. The builder copies on
 * write, makes the list mutable once, then appends each value's number. dynamicMethod serves the
 * base class its default instance, builders, a lazily made parser and message info whose
 * Appearance verifier checks stored enum numbers.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.base.Appearance;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.IntArrayList;
import com.google.android.libraries.navigation.internal.core.IntList;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class AppearanceList
    extends GeneratedMessageLite<AppearanceList, AppearanceList.Builder>
    implements MessageLiteOrBuilder {
  
  public int bitField0;
  public IntList appearances = IntArrayList.EMPTY_LIST;
  public int sortOrder;
  public static final AppearanceList DEFAULT_INSTANCE;
  /**
   * Volatile so a parser stored under the class lock in dynamicMethod is seen fully built by
   * threads that read it without locking.
   */
  private static volatile Parser<AppearanceList> PARSER;
  
  static {
    AppearanceList instance = new AppearanceList();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(AppearanceList.class, instance);
  }
  
  private AppearanceList() {}
  
  /**
   * Swaps in a mutable copy only when the list reports it is unmodifiable, so later adds reuse
   * that copy.
   */
  final void ensureAppearancesMutable() {
    IntList intList = appearances;
    if (!intList.isModifiable()) {
      appearances = GeneratedMessageLite.mutableCopy(intList);
    }
  }
  
  /** Dynamically dispatches a call to the corresponding method based on {@code method}. */
  @Override protected final Object dynamicMethod(int method, Object arg0) {
    // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6; any other code throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0: // METHOD_IS_INITIALIZED
        return (byte) 1;
      case 1: // METHOD_SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // METHOD_BUILD_MESSAGE_INFO
        Object[] objects = new Object[] //
        {
        "",
        "",
        Appearance.internalGetVerifier(),
        "",
        };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3: // METHOD_NEW_MUTABLE_INSTANCE
        return new AppearanceList();
      case 4: // METHOD_NEW_BUILDER
        return new Builder();
      case 5: // METHOD_GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // METHOD_GET_PARSER
        Parser<AppearanceList> parser = PARSER;
        if (parser == null) {
          synchronized (AppearanceList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  /** Builder for {@link AppearanceList}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<AppearanceList, Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      super(AppearanceList.DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * Adds the given values to {@code appearances}.
     * </pre>
     */
    public final Builder addAllAppearances(Iterable<? extends Appearance> values) {
      // When isBuilt is set, copyOnWriteInternal runs before any edit and the flag is cleared, so
      // the copy happens once per build rather than on every add.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      AppearanceList appearanceList = (AppearanceList) instance;
      appearanceList.ensureAppearancesMutable();
      // Numbers are appended in iteration order; a null element throws NullPointerException after
      // the earlier ones were added, and an empty iterable leaves the list unchanged.
      for (Appearance appearance : values) {
        appearanceList.appearances.addInt(appearance.number);
      }
      return this;
    }
  }
}
