/*
 * String-keyed byte-array store; write takes the value before the key.
 */
package com.google.android.libraries.navigation.internal.storage2;

public interface Cache {

  boolean delete(String cacheKey);

  byte[] read(String cacheKey);

  int write(byte[] value, String cacheKey);
}
