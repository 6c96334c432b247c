package com.google.android.libraries.navigation.internal.ty;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Provides data dir paths for primary storage area.
 */
public final class DataDirProvider {

  private final Context appContext;

  /**
   * The data dir if initialized or null if not
   */
  private File dataDir;

  private final Object lock = new Object();

  public DataDirProvider(Context context) {
    this.appContext = context.getApplicationContext();
  }

  /**
   * Returns the data dir File for the primary storage area.
   *
   * @return the data dir File
   */
  public final File getDataDir() {
    // The lock makes the first call compute the path once; later calls return the cached File.
    synchronized (lock) {
      if (this.dataDir == null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          this.dataDir = appContext.getDataDir();
        } else {
          // Below API 24 there is no Context.getDataDir(). The database path has the form
          // <dataDir>/databases/dps-dummy, so two parents up give the data dir. Only the path is
          // used.
          this.dataDir = appContext.getDatabasePath("dps-dummy").getParentFile().getParentFile();
        }
      }

      return this.dataDir;
    }
  }
}
