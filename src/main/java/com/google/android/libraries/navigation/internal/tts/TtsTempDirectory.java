/*
 * Hands speech code a fresh directory under the app's tts-temp directory and numbered file paths
 * inside it. The constructor makes a tts-<clock value> directory. create then runs initialize,
 * which grants the owner read, write and execute where supported. It also posts a TempDirCleaner
 * that removes the other directories under tts-temp.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.device.DeviceCapabilities;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides paths for temporary files for downloading and caching speech.
 *
 * <p>The temp directory is created on construction.
 *
 * <p>Old temp directories are not deleted until {@link #initialize()} is called.
 */
public class TtsTempDirectory {
  private static final com.google.android.libraries.navigation.internal.zx.b log =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ra/t");
  private final File baseDir;
  private final ExecutorRegistry executor;
  private final File tempDir;
  private final AtomicInteger counter = new AtomicInteger(0);

  private static int getDirMode() {
    return DeviceCapabilities.supportsFilePermissions()
        ? Context.MODE_PRIVATE
        : Context.MODE_PRIVATE;
  }

  private TtsTempDirectory(File baseDir, Clock clock, ExecutorRegistry executor) {
    this.baseDir = baseDir;
    this.executor = executor;
    // A clock value of 42 gives tts-42. Two instances made at the same value share one directory,
    // because mkdir's false result for an existing directory is ignored.
    long timestamp = clock.now();
    this.tempDir =
        new File(
            baseDir,
            new StringBuilder(24).append("tts-").append(timestamp).toString());
    this.tempDir.mkdir();
  }

  /** Creates a TtsTempDirectory. */
  public static TtsTempDirectory create(
      Application application, Clock clock, ExecutorRegistry executor) {
    TtsTempDirectory tempDir =
        new TtsTempDirectory(
            application.getDir(DIR_NAME_TTS_TEMP_DIR, getDirMode()), clock, executor);
    tempDir.initialize();
    return tempDir;
  }

  /**
   * Skips plain files and the current directory. It deletes the entries one level down, then the
   * directory itself; File.delete fails on a directory that still holds a nested directory, so
   * that one stays. A null from listFiles skips that level.
   */
  void deleteOldDirs() {
    File[] tempDirs = this.baseDir.listFiles();
    if (tempDirs != null) {
      for (File temp : tempDirs) {
        if (temp.isDirectory() && !temp.equals(this.tempDir)) {
          File[] files = temp.listFiles();
          if (files != null) {
            for (File file : files) {
              file.delete();
            }
          }
          boolean deleted = temp.delete();
          if (deleted) {
            temp.getAbsolutePath();
          } else {
            temp.getAbsolutePath();
          }
        }
      }
    }
  }

  /**
   * Only builds a path; no file is created. The AtomicInteger keeps names distinct across threads:
   * 0, 1, 2 and so on, wrapping to -2147483648 after Integer.MAX_VALUE.
   */
  public File nextTempFile() {
    StringBuilder sb = new StringBuilder(11);
    sb.append(this.counter.getAndIncrement());
    return new File(tempDir, sb.toString());
  }

  /* package */
  void initialize() {
    if (DeviceCapabilities.supportsFilePermissions()) {
      this.tempDir.setReadable(true, true);
      this.tempDir.setWritable(true, true);
      this.tempDir.setExecutable(true, true);
    }
    tempDir.getAbsolutePath();

    // Posted after tempDir exists, so the cleaner's equals check can spare it.
    this.executor.executeOn(
        new TempDirCleaner(this), ExecutorType.BACKGROUND_THREADPOOL);
  }

  /** See {@link Context#getDir} */
  private static final String DIR_NAME_TTS_TEMP_DIR = "tts-temp";
}
