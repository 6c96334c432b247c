package com.google.android.libraries.navigation.internal.cache;

/** A namespace that groups cache keys. */
public interface Namespace {
  /** The name for this namespace. */
  String getName();
}
