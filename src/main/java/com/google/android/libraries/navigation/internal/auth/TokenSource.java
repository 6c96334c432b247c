/*
 * Supplies a token string each time get is called, with no arguments.
 */
package com.google.android.libraries.navigation.internal.auth;

public interface TokenSource {
  String get();
}
