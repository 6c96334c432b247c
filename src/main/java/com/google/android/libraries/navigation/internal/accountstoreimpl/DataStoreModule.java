/*
 * Stateless class with only a no-argument constructor; DataStoreFactory takes one in.
 */
package com.google.android.libraries.navigation.internal.accountstoreimpl;

public final class DataStoreModule {
  public DataStoreModule() {
  }
}
