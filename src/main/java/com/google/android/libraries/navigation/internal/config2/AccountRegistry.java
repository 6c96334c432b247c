/*
 * Tracks which packages have registered under each account, in a file-backed store built by
 * createFileCache. addAccount passes a transform to that store: it takes the stored map and
 * returns either the same map, when the package is already listed, or a copy whose entry for the
 * account has the package appended. Callbacks are held separately in pendingCallbacks, keyed by a
 * (package, account) pair, and only the first callback for a key is kept.
 */
package com.google.android.libraries.navigation.internal.config2;

import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.yi.ab;
import com.google.android.libraries.navigation.internal.yi.o_2;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the registered accounts and the callbacks registered per package and account.
 *
 * <p>All accounts are stored together in phenotype/all_accounts.pb, as a map from each account
 * to its registered packages.
 */
final class AccountRegistry {

  /** Callbacks registered per package and account. */
  private static final ab<ag<String, String>, bt<bb<Void>>> pendingCallbacks = ab.a();

  /**
   * Wraps FlagMapProto's default instance and is handed to the file cache spec below.
   */
  private static final com.google.android.libraries.navigation.internal.zh.a<FlagMapProto> defaultAccounts;
  static {
    defaultAccounts = new com.google.android.libraries.navigation.internal.zh.a<>(FlagMapProto.DEFAULT_INSTANCE);
  }

  /**
   * putIfAbsent keeps the first callback for a key, so later ones for the same pair are dropped.
   */
  static void addCallback(ag<String, String> key, bt<bb<Void>> callback) {
    pendingCallbacks.putIfAbsent(key, callback);
  }

  private static Uri getAccountsUri(Context context) {
    return com.google.android.libraries.navigation.internal.yz.e_2.a(context).b("phenotype").c("all_accounts.pb").a();
  }

  /**
   * The spec combines the accounts URI, the default proto and defaultAccounts. ConfigRegistry.a
   * then receives both the Android context and context.b() and returns the store for that spec.
   */
  private static com.google.android.libraries.navigation.internal.zf.p<FlagMapProto> createFileCache(o_2 context) {
    com.google.android.libraries.navigation.internal.zf.o_2 spec =
        com.google.android.libraries.navigation.internal.zf.o_2.i()
            .a(getAccountsUri(context.a))
            .a(FlagMapProto.DEFAULT_INSTANCE)
            .a(defaultAccounts)
            .c(false)
            .a();
    return ConfigRegistry.a(context.a, context.b()).a(spec);
  }

  /**
   * The result is whatever the cache's a(...) returns for this transform, with context.b() passed
   * alongside.
   */
  static bb<Void> addAccount(o_2 context, String account, String packageName) {
    return createFileCache(context).a((v<FlagMapProto, FlagMapProto>) (FlagMapProto map) -> {
      // The null check sits inside the transform, so a null account fails when the transform runs,
      // not when addAccount is called.
      if (account == null) {
        throw new NullPointerException();
      }
      Map<String, FlagPackages> entries = map.entries_;
      // An unseen account starts from the empty package list of the default instance.
      FlagPackages packages =
          entries.containsKey(account) ? entries.get(account) : FlagPackages.DEFAULT_INSTANCE;
      List<String> packageNames = packages.packageNames_;
      // Returning the same map avoids duplicates. For example, if account A has [p1], adding p1
      // leaves the map unchanged, while adding p2 stores [p1, p2].
      if (packageNames.contains(packageName)) {
        return map;
      } else {
        // The list is copied, so the message read from the store is left unmodified.
        ArrayList<String> newPackages = new ArrayList<>(packageNames);
        newPackages.add(packageName);
        // Copies the stored map into a new builder before adding the entry.
        at.b builder = (at.b) map.a(at.g_2.e, null);
        builder.a(map);
        // putEntry replaces this account's whole entry with a new FlagPackages holding the full
        // list, while the other accounts' entries come from the copied map.
        return (FlagMapProto) ((FlagMapProto.Builder) builder)
            .putEntry(
                account,
                (FlagPackages) ((FlagPackages.Builder) FlagPackages.DEFAULT_INSTANCE.s()).addAllPackageNames(newPackages).t())
            .t();
      }
    }, context.b());
  }

  
}
