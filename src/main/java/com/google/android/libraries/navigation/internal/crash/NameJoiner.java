/*
 * Joins a package name and a suffix with a dot.
 */
package com.google.android.libraries.navigation.internal.crash;

public final class NameJoiner {
  public static String join(String packageName, String subName) {
    return packageName + "." + subName;
  }

}
