/*
 * Base for per-package flag stores that holds the context, file base name, account settings and a
 * LazyFlagMap cache whose loader is the subclass's loadAll. Flag reads go through lookup into that
 * cache. getFile and getDefaultFile place backing .pb files under the app's "phenotype_file"
 * directory, and resolveAccount picks the account a store uses.
 */
package com.google.android.libraries.navigation.internal.config2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.config.ConfigContext;

import java.io.File;
import java.util.Map;

abstract class FlagStore<T> {

  /**
   * One registry shared by every store; PhenotypeFlagSource obtains its stores through it.
   */
  public static final ConfigRegistry2 FACTORY = new ConfigRegistry2();
  public final ConfigContext configuration;
  public final String fileBaseName;
  public final boolean accountScoped;
  public final String fallbackAccount;
  public final boolean directBoot;
  public final LazyFlagMap<T> cache;

  protected FlagStore(
      ConfigContext configuration,
      String fileBaseName,
      String fallbackAccount,
      boolean accountScoped,
      boolean directBoot) {
    this.configuration = configuration;
    this.fileBaseName = fileBaseName;
    this.accountScoped = accountScoped;
    this.fallbackAccount = fallbackAccount;
    this.directBoot = directBoot;
    // The method reference makes the cache load through the concrete subclass's loadAll.
    this.cache = new LazyFlagMap<>(this::loadAll);
  }

  protected abstract Map<String, T> loadAll();

  protected abstract void invalidate();

  protected abstract bb<Void> commit();

  final T lookup(String flagName) {
    return this.cache.get(flagName);
  }

  final File getFile(String prefix) {
    File fileDataDirUnlessInDirectBootMode =
        configuration.context.getDir("phenotype_file", 0);
    String baseName = this.fileBaseName;
    // Capacity covers the prefix, the base name and the three characters of ".pb"; prefix "x_"
    // with base "pkg" gives "x_pkg.pb".
    StringBuilder sb = new StringBuilder(String.valueOf(prefix).length() + 3 + String.valueOf(baseName).length());
    sb.append(prefix);
    sb.append(baseName);
    sb.append(".pb");
    return new File(fileDataDirUnlessInDirectBootMode, sb.toString());
  }

  final File getDefaultFile() {
    Context context = configuration.context;
    return new File(
        context.getDir("phenotype_file", 0),
        String.valueOf(this.fileBaseName).concat(".pb"));
  }

  final String resolveAccount() {
    // Stores that are not account-scoped use the account they were created with; scoped ones ask
    // StickyAccounts using the context and the file base name.
    if (!this.accountScoped) {
      return this.fallbackAccount;
    } else {
      ConfigContext ConfigContext = this.configuration;
      String baseName = this.fileBaseName;
      return StickyAccounts.getStickyAccount(ConfigContext.context, baseName);
    }
  }
}
