package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.base.Joiner;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.StringUtil;
import com.google.android.libraries.navigation.internal.collect.Transforms;

import java.util.Arrays;

/** A lightweight object representing a tag for logging in a single line. */
public final class LogTag {
  /** Returns a loggable tag for the given string. */
  public static LogTag fromString(String value) {
    // A null value is rejected here.
    return new LogTag(Preconditions.checkNotNull(value));
  }

  /** Returns a loggable tag for the given class's simple name. */
  public static LogTag fromClassSimpleName(String prefix, Class<?> clazz) {
    if (!StringUtil.isNullOrEmpty(prefix)) {
      return new LogTag(prefix + clazz.getSimpleName());
    }
    return new LogTag(clazz.getSimpleName());
  }

  /** Returns a loggable tag for the given class's fully qualified name. */
  public static LogTag fromClassName(Class<?> clazz) {
    // Uses the fully qualified name, e.g. java.lang.String rather than String.
    return new LogTag(clazz.getName());
  }

  /** Returns a loggable tag for the given enum. */
  public static LogTag fromEnumName(String prefix, Enum<?> value) {
    if (!StringUtil.isNullOrEmpty(prefix)) {
      return new LogTag(prefix + value.name());
    }
    return new LogTag(value.name());
  }

  /** Joins tags and returns a new one. */
  public static LogTag join(LogTag first, LogTag... others) {
    // Tags are concatenated with no separator: "Foo" joined with "Bar" and "Baz" gives
    // "FooBarBaz"; with no others the result equals first.
    return new LogTag(
        first.toString()
            + Joiner.on("").join(Transforms.transform(Arrays.asList(others), LogTag::toString)));
  }

  /** Returns the LogTag's String or null if there was no LogTag. */
  public static String toStringOrNull(LogTag tag) {
    // Accepts null so callers holding an optional tag need no check.
    return tag == null ? null : tag.toString();
  }

  private final String value;

  private LogTag(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }

  /**
   * Equality and hash depend only on the text, so separately built tags with the same string are
   * interchangeable as map keys.
   */
  @Override
  public boolean equals(Object object) {
    if (object instanceof LogTag) {
      LogTag that = (LogTag) object;
      return this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }
}
