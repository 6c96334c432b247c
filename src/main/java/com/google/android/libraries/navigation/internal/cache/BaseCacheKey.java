package com.google.android.libraries.navigation.internal.cache;

import java.io.Serializable;
import java.util.Arrays;

/** Represents a key for a cache, made of a namespace and a version. */
public abstract class BaseCacheKey implements Serializable {

  /** Returns the namespace for this key. */
  public abstract Namespace getScope();

  /** Returns the arbitrary version that this key represents */
  public abstract String getVersion();

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof BaseCacheKey)) {
      return false;
    }

    // Scopes are compared with equals but hashed by name. Equal scopes must therefore have equal
    // names for keys to work in hash-based collections.
    return getScope().equals(((BaseCacheKey) other).getScope())
        && getVersion().equals(((BaseCacheKey) other).getVersion());
  }

  @Override
  public int hashCode() {
    Object[] values = new Object[] {getScope().getName(), getVersion()};
    return Arrays.hashCode(values);
  }

  @Override
  public String toString() {
    // For example, scope name "a" with version "3" prints as "a-3".
    return getScope().getName() + "-" + getVersion();
  }
}
