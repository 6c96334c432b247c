/*
 * Edit handle whose commit ends the edit and reports success as a boolean.
 */
package com.google.android.libraries.navigation.internal.storage2;

public interface Editor {
  public boolean commit();
}
