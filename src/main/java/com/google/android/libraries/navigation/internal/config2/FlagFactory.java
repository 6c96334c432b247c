package com.google.android.libraries.navigation.internal.config2;

import android.util.Base64;

public final class FlagFactory {

  /** Create a FlagFactory pointing at the supplied Phenotype package. */
  public FlagFactory(String packageName) {
    this(packageName, false, false, false, false);
  }

  private FlagFactory(
      String packageName, boolean flagOptionA, boolean flagOptionB, boolean flagOptionC, boolean base) {
    this.packageName = packageName;
    this.baseOption = flagOptionA;
    this.optionA = flagOptionB;
    this.optionB = flagOptionC;
    this.optionC = base;
  }

  /** Return a FlagFactory identical to this one but with FlagOptionA set. Builder-like. */
  public final FlagFactory withFlagOptionA() {
    return new FlagFactory(packageName, baseOption, true, optionB, optionC);
  }

  /** Return a FlagFactory identical to this one but with FlagOptionB set. Builder-like. */
  public final FlagFactory withFlagOptionB() {
    return new FlagFactory(packageName, baseOption, optionA, true, optionC);
  }

  /** Return a FlagFactory identical to this one but with FlagOptionC set. Builder-like. */
  public final FlagFactory withFlagOptionC() {
    return new FlagFactory(packageName, baseOption, optionA, optionB, true);
  }

  /** Create a PhenotypeFlag for storing longs. */
  public final PhenotypeFlag<Long> longFlag(String flagName, long defaultValue) {
    String str = packageName;
    Long defaultLong = defaultValue;
    return new PhenotypeFlag<Long>(
        str,
        flagName,
        defaultLong,
        new PhenotypeFlagSource<Long>(
            baseOption, optionA, optionB, optionC, Long::parseLong, LongCaster.of(Long.class)),
        true);
  }

  /** Create a PhenotypeFlag for storing booleans. */
  public final PhenotypeFlag<Boolean> booleanFlag(String flagName, boolean defaultValue) {
    String str = packageName;
    Boolean defaultBool = defaultValue;
    return new PhenotypeFlag<Boolean>(
        str,
        flagName,
        defaultBool,
        new PhenotypeFlagSource<Boolean>(
            baseOption, optionA, optionB, optionC, Boolean::parseBoolean, BooleanCaster.of(Boolean.class)),
        true);
  }

  /** Create a PhenotypeFlag for storing strings. */
  public final PhenotypeFlag<String> stringFlag(String flagName, String defaultValue) {
    return new PhenotypeFlag<String>(
        packageName,
        flagName,
        defaultValue,
        new PhenotypeFlagSource<String>(
            baseOption, optionA, optionB, optionC, StringConverter.INSTANCE, StringCaster.of(String.class)),
        true);
  }

  /** Create a PhenotypeFlag for custom types. The converter converts from byte[] to T. */
  public final <T> PhenotypeFlag<T> customFlag(
      String flagName, T defaultValue, Converter2<byte[], T> converter) {
    return new PhenotypeFlag<T>(
        packageName,
        flagName,
        defaultValue,
        new PhenotypeFlagSource<T>(
            baseOption,
            optionA,
            optionB,
            optionC,
            s -> converter.convert(Base64.decode(s, 3)),
            b -> converter.convert((byte[]) b)),
        true);
  }

  private final String packageName;
  private final boolean baseOption;
  private final boolean optionA;
  private final boolean optionB;
  private final boolean optionC;
}
