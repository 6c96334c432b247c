/*
 * Factory whose get returns a new HttpsUrlValidator on every call, with no caching.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.di.Factory;

public final class ValidatorFactory implements Factory {
  @Override
  public final Object get() {
    return new HttpsUrlValidator();
  }

}
