package com.google.android.libraries.navigation.internal.uh;

/** A factory for creating a NavEnvironment. */
public interface EnvironmentFactory {
  /** Creates and returns a new instance. */
  NavEnvironment create();
}
