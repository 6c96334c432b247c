package com.google.android.libraries.navigation.internal.location;

/** An object that can be reset. */
public interface Resettable {

  /** Resets this object to its default state. */
  public void reset();

  /** Lets go of data that's no longer needed. */
  public void release();
}
