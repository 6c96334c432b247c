/*
 * Interface with one no-argument method, a(), returning a String.
 */
package com.google.android.libraries.navigation.internal.fz;

public interface an {
  String a();
}
