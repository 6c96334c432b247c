/*
 * Builds a PackageStats for this app by querying StorageStatsManager about each mounted storage
 * volume and summing the bytes it reports. The default volume counts as internal and every other
 * volume as external. A volume whose UUID can't be parsed, or whose query throws, is skipped. A
 * missing StorageManager, or a RuntimeException or Error outside the per-volume query, yields
 * null.
 */
package com.google.android.libraries.navigation.internal.primes;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.google.android.libraries.navigation.internal.threading.ThreadUtil;

import java.io.IOException;
import java.util.UUID;

final class PackageStatsCapture {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xy/j");

  static PackageStats capturePackageStats(Context context) {
    ThreadUtil.checkThread();
    StorageManager storageManager = (StorageManager) context.getSystemService(StorageManager.class);
    if (storageManager == null) {
      return null;
    }
    try {
      StorageStatsManager storageStatsManager =
          (StorageStatsManager) context.getSystemService(StorageStatsManager.class);
      String packageName = context.getPackageName();
      PackageStats packageStats = new PackageStats(packageName);
      for (StorageVolume volume : storageManager.getStorageVolumes()) {
        // Only volumes whose state string is "mounted" are queried; the rest add nothing.
        if (volume.getState().equals("mounted")) {
          UUID uuid = getVolumeUuid(volume);
          if (uuid != null) {
            try {
              StorageStats storageStats =
                  storageStatsManager.queryStatsForPackage(
                      uuid, packageName, android.os.Process.myUserHandle());
              // Each volume's figures are added with +=, so two external volumes add up into the
              // same external fields.
              addStorageStats(packageStats, storageStats, StorageManager.UUID_DEFAULT.equals(uuid));
            } catch (PackageManager.NameNotFoundException
                | IOException
                | RuntimeException ignored) {}
          }
        }
      }
      return packageStats;
    } catch (RuntimeException | Error ignored) {
      return null;
    }
  }

  private static UUID getVolumeUuid(StorageVolume volume) {
    String uuidString = volume.getUuid();
    try {
      // A null UUID string maps to UUID_DEFAULT, so addStorageStats treats that volume as
      // internal.
      if (uuidString == null) {
        return StorageManager.UUID_DEFAULT;
      }
      return UUID.fromString(uuidString);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  private static void addStorageStats(
      PackageStats packageStats, StorageStats storageStats, boolean isInternal) {
    if (isInternal) {
      packageStats.codeSize += storageStats.getAppBytes();
      // Data excludes cache. For example, 500 data bytes with 120 cache bytes add 380 to dataSize
      // and 120 to cacheSize.
      packageStats.dataSize += storageStats.getDataBytes() - storageStats.getCacheBytes();
      packageStats.cacheSize += storageStats.getCacheBytes();
    } else {
      packageStats.externalCodeSize += storageStats.getAppBytes();
      packageStats.externalDataSize += storageStats.getDataBytes() - storageStats.getCacheBytes();
      packageStats.externalCacheSize += storageStats.getCacheBytes();
    }
  }
}
