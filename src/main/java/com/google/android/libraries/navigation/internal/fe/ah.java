/*
 * Exposes two int values and a flag for each element ag stores.
 */
package com.google.android.libraries.navigation.internal.fe;

public interface ah {

  int a();

  int b();

  boolean c();
}
