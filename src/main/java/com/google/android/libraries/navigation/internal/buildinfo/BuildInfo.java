/*
 * Tells callers such as FlagGate whether the build is a debug build.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

public interface BuildInfo {

  boolean isDebugBuild();
}
