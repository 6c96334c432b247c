/*
 * Holds the directory stats options as an immutable value: enablement state, depth limit, file
 * path patterns and whether device encrypted storage is included. They are read through the
 * MetricConfig getters, and equality, hashing and printing are by value.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.configs.MetricEnablement;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.regex.Pattern;

final class DirStatsConfigurations extends MetricConfig {
  private final MetricEnablement enablement;
  private final int maxFolderDepth;
  private final dy<Pattern> listFilesPatterns;
  private final boolean includeDeviceEncryptedStorage;

  private DirStatsConfigurations(MetricEnablement enablement, int maxFolderDepth,
      dy<Pattern> listFilesPatterns, boolean includeDeviceEncryptedStorage) {
    this.enablement = enablement;
    this.maxFolderDepth = maxFolderDepth;
    this.listFilesPatterns = listFilesPatterns;
    this.includeDeviceEncryptedStorage = includeDeviceEncryptedStorage;
  }

  @Override
  public final MetricEnablement getEnablement() {
    return enablement;
  }

  /**
   * Gets the maximum folder depth to collect.
   */
  @Override
  final int getLimit() {
    return maxFolderDepth;
  }

  @Override
  final dy<Pattern> getPatterns() {
    return listFilesPatterns;
  }

  /**
   * Gets whether device encrypted storage is included.
   */
  @Override
  final boolean isEnabled() {
    return includeDeviceEncryptedStorage;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MetricConfig and compares through its getters, so another implementation with
    // the same values compares equal.
    if (o instanceof MetricConfig) {
      MetricConfig that = (MetricConfig) o;
      if (enablement.equals(that.getEnablement())
          && maxFolderDepth == that.getLimit()
          && listFilesPatterns.equals(that.getPatterns())
          && includeDeviceEncryptedStorage == that.isEnabled()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step XORs in one field and multiplies by 1000003. The booleans contribute 1231 or 1237,
    // the same values as Boolean.hashCode.
    return (((enablement.hashCode() ^ 0xf4243) * 1000003 ^ maxFolderDepth) * 1000003
        ^ listFilesPatterns.hashCode()) * 1000003 ^ (includeDeviceEncryptedStorage ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    String enablementString = String.valueOf(enablement);
    int depth = this.maxFolderDepth;
    String patternsString = String.valueOf(listFilesPatterns);
    boolean includeDeviceEncrypted = this.includeDeviceEncryptedStorage;
    // Sizes the builder as the variable strings plus room for the fixed labels and the depth.
    int capacity =
        String.valueOf(enablementString).length() + 120 + String.valueOf(patternsString).length();
    return new StringBuilder(capacity).append("DirStatsConfigurations{enablement=")
        .append(enablementString).append(", maxFolderDepth=")
        .append(depth).append(", listFilesPatterns=").append(patternsString)
        .append(", includeDeviceEncryptedStorage=")
        .append(includeDeviceEncrypted).append("}").toString();
  }

  /**
   * The byte argument is ignored. This constructor only delegates to the private one.
   */
  DirStatsConfigurations(MetricEnablement enablement, int maxFolderDepth, dy listFilesPatterns,
      boolean includeDeviceEncryptedStorage, byte unused) {
    this(enablement, maxFolderDepth, listFilesPatterns, includeDeviceEncryptedStorage);
  }
}
