package com.google.android.libraries.navigation.internal.cache;

/** A cache key made of a namespace and a version string. */
public final class DefaultCacheKey extends BaseCacheKey {

  private final CacheNamespace scope;
  private final String version;

  /**
   * Keys built this way all use version "0", so two of them are equal exactly when their scopes
   * are equal.
   */
  DefaultCacheKey(CacheNamespace scope) {
    this(scope, "0");
  }

  /** Constructs a new {@link DefaultCacheKey} with a specific scope and version instance. */
  private DefaultCacheKey(CacheNamespace scope, String version) {
    this.scope = scope;
    this.version = version;
  }

  @Override
  public final Namespace getScope() {
    return scope;
  }

  @Override
  public final String getVersion() {
    return version;
  }
}
