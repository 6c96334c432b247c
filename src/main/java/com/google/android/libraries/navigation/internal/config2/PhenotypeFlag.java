/*
 * Holds one flag's value, read through a FlagReader and cached per entity set, with a default to
 * fall back on. a() and get(context) both read the entity set "", so they share one cache entry;
 * the first read takes the lock, runs loadFromConverter and stores the result, and once a non-null
 * value is stored later reads return it without locking. loadFromConverter returns the default
 * without reading when o_2.d() is true.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.flaggate.FlagGate;
import com.google.android.libraries.navigation.internal.yi.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;

import java.util.HashMap;
import java.util.Map;

public final class PhenotypeFlag<T> implements bt<T> {

  /**
   * The BuildInfo lambda reports a debug build, so this gate's isEnabled returns true without
   * reading overrides.
   */
  private static volatile FlagGate gate = new FlagGate(() -> true);

  /**
   * Keyed by entity set; a() and get only ever use "".
   */
  private final Map<String, T> cache = new HashMap<String, T>();
  private final T defaultValue;
  private final FlagReader<T> converter;

  private final String packageName;
  private final String flagName;
  private final Object lock = new Object();
  private final boolean initialized;

  /** Reads the value of this flag, falling back to the default value. */
  private final T loadFromConverter(o_2 phenotypeContext, String entitySet) {
    checkCodegenAccess();

    if (o_2.d()) {
      return defaultValue;
    }
    // A null result from the reader falls back to defaultValue, so this returns null only if
    // defaultValue is null.
    T value = converter.read(phenotypeContext, packageName, entitySet, flagName);
    return value != null ? value : defaultValue;
  }

  /** Checks that this flag is accessed through generated code. */
  private final void checkCodegenAccess() {
    if (!initialized) {
      ak.b(
          gate.isEnabled(packageName, flagName),
          "Attempt to access ProcessStablePhenotypeFlag not via codegen. All new ProcessStablePhenotypeFlags must be accessed"
              + " through codegen APIs. If you believe you are seeing this error by mistake, you can add your flag to the"
              + " exemption list located at"
              + " //java/com/google/android/libraries/phenotype/client/lockdown/flags.textproto. Send the addition CL to"
              + " owners-list@mail.example. See docs.example/flag-generation for information about generated code. See docs.example/flag-restrictions for"
              + " more information about this error.");
    }
  }

  PhenotypeFlag(
      String packageName, String flagName, T defaultValue, FlagReader<T> converter, boolean notUsed) {
    ak.a(defaultValue);
    this.packageName = packageName;
    this.flagName = flagName;
    this.defaultValue = defaultValue;
    this.converter = converter;
    this.initialized = true;
  }

  @Override
  public final T a() {
    return getValue(o_2.a(), "");
  }

  /** Returns the value of this flag using the provided context. */
  public final T get(o_2 context) {
    ak.a(context);
    return getValue(context, "");
  }

  private final T getValue(o_2 phenotypeContext, String entitySet) {
    T value = cache.get(entitySet);

    if (value != null) {
      return value;
    }

    synchronized (lock) {
      if (value != null) {
        return value;
      }
      value = loadFromConverter(phenotypeContext, entitySet);
      // The default is stored too, so a later read of the same entity set does not call the reader
      // again.
      cache.put(entitySet, value);

      return value;
    }
  }
}
