package com.google.android.libraries.navigation.internal.location2;

/** Releases a native pointer. */
public interface Releaser {
  void release(long nativePtr);
}
