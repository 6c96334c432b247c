package com.google.android.libraries.navigation.internal.cache;

/** A scope for keys to be stored under */
public enum ScopeType implements Namespace {
  BUNDLED("bundled"),
  URI("uri");

  private final String value;

  private ScopeType(String value) {
    this.value = value;
  }

  @Override
  public String getName() {
    // This name is written as _key_pri by SqliteStorage, so renaming it leaves existing rows
    // unreachable.
    return value;
  }
}
