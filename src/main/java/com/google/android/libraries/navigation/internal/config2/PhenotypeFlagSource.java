/*
 * Reads one flag for a package through one of two store-backed paths, then lets a shared remote
 * reader override the result. read first derives the package key. It then converts either a raw
 * object from a SharedFlagFactory store or a raw string from a DirectBootFlagFactory store,
 * depending on preloadConfig and the cached version number. Both paths get their store from the
 * shared FlagStore.FACTORY registry. The version and the shared remote reader are cached in static
 * volatile fields that are filled under a class lock, so all instances share them.
 */
package com.google.android.libraries.navigation.internal.config2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.config.ConfigContext;
import com.google.android.libraries.navigation.internal.config.PackageKey;
import com.google.android.libraries.navigation.internal.config.RemoteFlagReader;
import com.google.android.libraries.navigation.internal.config.RemoteFlagReaderFactory;
import com.google.android.libraries.navigation.internal.runtime.RuntimeChecks;
import com.google.android.libraries.navigation.internal.settings.ValidationSettings;
import com.google.android.libraries.navigation.internal.signature.VersionProvider;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.IOException;

/** Reads flag values stored in Phenotype. */
final class PhenotypeFlagSource<T> implements FlagReader<T> {

  /**
   * Fixed at construction: accountScoped and directBootAware are forwarded to the registry, while
   * autoSubpackage and preloadConfig steer read.
   */
  private final boolean accountScoped;
  private final boolean autoSubpackage;
  private final boolean preloadConfig;

  private final boolean directBootAware;
  /**
   * Converts string values from the DirectBootFlagFactory store and from the shared remote reader.
   */
  private final Converter2<String, T> stringConverter;

  private final Converter2<Object, T> objectConverter;

  PhenotypeFlagSource(
      boolean accountScoped,
      boolean autoSubpackage,
      boolean preloadConfig,
      boolean directBootAware,
      Converter2<String, T> stringConverter,
      Converter2<Object, T> converter) {
    this.accountScoped = accountScoped;
    this.autoSubpackage = autoSubpackage;
    this.preloadConfig = preloadConfig;
    this.directBootAware = directBootAware;
    this.stringConverter = stringConverter;
    this.objectConverter = converter;
  }

  private final T readStringFlag(
      ConfigContext configContext, String packageName, String account, String flagName) {
    FlagStore<?> remote =
        FlagStore.FACTORY.getStore(
            configContext,
            packageName,
            account,
            this.accountScoped,
            this.directBootAware,
            DirectBootFlagFactory.INSTANCE);
    // The cast assumes this store holds strings. A missing flag yields null, so read either
    // returns null or takes the shared reader's value.
    String lookup = (String) remote.lookup(flagName);
    if (lookup == null) {
      return null;
    }
    // A value that the converter rejects with IllegalArgumentException or IOException also yields
    // null instead of propagating.
    try {
      return this.stringConverter.convert(lookup);
    } catch (IllegalArgumentException | IOException e) {
      String valueOf = String.valueOf(flagName);
      if (valueOf.length() != 0) {
        "Invalid Phenotype flag value for flag ".concat(valueOf);
        return null;
      }
      new String("Invalid Phenotype flag value for flag ");
      return null;
    }
  }

  private final T readObjectFlag(
      ConfigContext configContext, String packageName, String account, String flagName) {
    FlagStore<?> remote =
        FlagStore.FACTORY.getStore(
            configContext,
            packageName,
            account,
            this.accountScoped,
            this.directBootAware,
            SharedFlagFactory.INSTANCE);
    Object lookup = remote.lookup(flagName);
    if (lookup == null) {
      return null;
    }
    // ClassCastException and IOException from the object converter both turn into null here.
    try {
      return this.objectConverter.convert(lookup);
    } catch (ClassCastException | IOException e2) {
      String valueOf = String.valueOf(flagName);
      if (valueOf.length() != 0) {
        "Invalid Phenotype flag value for flag ".concat(valueOf);
        return null;
      }
      new String("Invalid Phenotype flag value for flag ");
      return null;
    }
  }

  @Override
  public final T read(ConfigContext configContext, String packageName, String account, String flagName) {
    String packageNameForSdk;
    T object;
    // For example, package "maps" in app "com.example.app" becomes "maps#com.example.app". ak.a is
    // given the condition that packageName has no '#' yet, because the appended part is joined
    // with '#'.
    if (this.autoSubpackage) {
      ak.a(
          !packageName.contains("#"),
          "Package %s cannot have an existing subpackage when used with the autoSubpackage option.",
          packageName);
      String packageName2 = configContext.context.getPackageName();
      StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 1 + String.valueOf(packageName2).length());
      sb.append(packageName);
      sb.append("#");
      sb.append(packageName2);
      packageNameForSdk = sb.toString();
    } else {
      packageNameForSdk = packageName;
    }
    if (this.directBootAware) {
      // ak.b is given the condition that account is the empty string, matching its message that
      // direct-boot-aware packages cannot read account-scoped flags.
      ak.b(
          account.equals(""),
          "DirectBoot aware package %s can not access account-scoped flags.",
          packageNameForSdk);
    }
    int loadSdkVersion = loadSdkVersion(configContext.context);
    // preloadConfig, or a version below the threshold, takes the object path; otherwise the string
    // path is used. For example, version 12999999 reads objects and 13000000 reads strings.
    if (this.preloadConfig) {
      // validateRegistration is wrapped in a lambda for the executor instead of being called
      // inline here.
      FutureUtil.addLogOnFailure(
          configContext.executor().a(
              () -> validateRegistration(configContext, packageNameForSdk)));
      object = readObjectFlag(configContext, packageNameForSdk, account, flagName);
    } else if (!meetsMinimumVersion(loadSdkVersion)) {
      object = readObjectFlag(configContext, packageNameForSdk, account, flagName);
    } else {
      object = readStringFlag(configContext, packageNameForSdk, account, flagName);
    }
    // When a() is false, the store value is returned as is. Otherwise a non-null value read
    // through b() wins over it, even when the store found nothing.
    ah<RemoteFlagReader> sharedPrefsFlagReader = getSharedConfig(configContext.context);
    if (!sharedPrefsFlagReader.a()) {
      return object;
    }
    T sharedValue = readFromSharedConfig(sharedPrefsFlagReader.b(), packageNameForSdk, flagName);
    return sharedValue != null ? sharedValue : object;
  }

  // Version looked up once and reused afterwards.
  private static volatile int cachedVersion = 0;

  /**
   * Double-checked caching with 0 meaning not yet loaded, so if getVersion itself returns 0 the
   * next call looks the version up again.
   */
  private static int loadSdkVersion(Context context) {
    if (cachedVersion == 0) {
      synchronized (PhenotypeFlagSource.class) {
        if (cachedVersion == 0) {
          cachedVersion = VersionProvider.INSTANCE.getVersion(context);
        }
      }
    }
    return cachedVersion;
  }

  private final T readFromSharedConfig(
      RemoteFlagReader remoteFlagReader, String packageName, String flagName) {
    // The key is built from the package alone, and both middle arguments are null.
    String lookup =
        remoteFlagReader.readFlag(
            PackageKey.of(packageName), null, null, flagName);
    if (lookup == null) {
      return null;
    }
    try {
      return this.stringConverter.convert(lookup);
    } catch (IllegalArgumentException | IOException e) {
      String valueOf = String.valueOf(flagName);
      if (valueOf.length() != 0) {
        "Invalid Phenotype flag value for flag ".concat(valueOf);
        return null;
      }
      new String("Invalid Phenotype flag value for flag ");
      return null;
    }
  }

  // Shared remote flag reader, created lazily on first use.
  private static volatile ah<RemoteFlagReader> sharedConfigCache;

  private static ah<RemoteFlagReader> getSharedConfig(Context context) {
    // Copies the volatile field into a local so the fast path reads it once; the second read
    // inside the lock stops two threads from each creating a reader.
    ah<RemoteFlagReader> sharedConfigCache = PhenotypeFlagSource.sharedConfigCache;
    if (sharedConfigCache == null) {
      synchronized (PhenotypeFlagSource.class) {
        sharedConfigCache = PhenotypeFlagSource.sharedConfigCache;
        if (sharedConfigCache == null) {
          sharedConfigCache = new RemoteFlagReaderFactory().create(context);
          PhenotypeFlagSource.sharedConfigCache = sharedConfigCache;
        }
      }
    }
    return sharedConfigCache;
  }

  static void validateRegistration(ConfigContext ConfigContext, String packageName) {
    // Skipped when ValidationSettings.disabled is set or runtime checks are off; otherwise the
    // package is looked up among ConfigRegistry's registrations for the context.
    if (!ValidationSettings.disabled
        && RuntimeChecks.isEnabled()
        && !ConfigRegistry.getRegistrations(ConfigContext.context).containsKey(packageName)) {
      StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 183);
      sb.append("Config package ");
      sb.append(packageName);
      sb.append(
          " cannot use ProtoDataStore backing without declarative registration. See"
              + " docs.example/config-registration for more information. This will"
              + " lead to stale flags.");
    }
  }

  // Versions at or above this threshold read flags as strings.
  private static boolean meetsMinimumVersion(int version) {
    return version >= 13000000;
  }
}
