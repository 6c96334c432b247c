/*
 * Declares one method, getTitle, which returns the implementer's title string.
 */
package com.google.android.libraries.navigation.internal.notice;

public interface Titled {
  String getTitle();
}
