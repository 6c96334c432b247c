/*
 * Keeps the host app's package name, app key and signing signature behind suppliers, so the
 * Context lookups run through get() calls.
 */
package com.google.android.libraries.navigation.internal.usage;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.identity.AppKeys;

/**
 * Wraps the app identification details, packageName and appKey, for later use in the handlers.
 */
public final class AppIdentity {

  private final Supplier<String> packageName;
  private final Supplier<String> appKey;
  private final Supplier<String> appSignature;

  public AppIdentity(Context context) {
    packageName = Suppliers.memoize(() -> context.getPackageName());
    // Calls getPackageName() rather than the context directly, so the key and signature lookups
    // share the packageName supplier.
    appKey = Suppliers.memoize(() -> AppKeys.getAppKey(context, getPackageName()));
    appSignature =
        Suppliers.memoize(() -> AppKeys.getSignature(context.getPackageManager(), getPackageName()));
  }

  public final String getAppKey() {
    return appKey.get();
  }

  public final String getPackageName() {
    return packageName.get();
  }

  public final String getAppSignature() {
    return appSignature.get();
  }
}
