package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.io.File;
import java.util.Arrays;

/** Stores synthesized TTS speech as a local file. */
public final class TtsFileCache {
  private final DiskCache cache;

  public TtsFileCache(
      Application app,
      ExecutorRegistry executor,
      Clock clock,
      ConfigSettings configFlags) {
    String cacheRoot = app.getDir(DIR_NAME_TTS_CACHE, 0).getAbsolutePath();
    long maxBytes = configFlags.getTtsParameters().maxBytes;
    if (maxBytes <= 0) {
      maxBytes = DEFAULT_MAX_BYTES;
    }
    int maxFiles = configFlags.getTtsParameters().maxFiles;
    if (maxFiles <= 0) {
      maxFiles = DEFAULT_MAX_FILES;
    }
    this.cache = DiskCache.create(executor, clock, configFlags, cacheRoot, maxBytes, maxFiles);
  }

  private TtsFileCache(DiskCache cache) {
    this.cache = cache;
  }

  // Compute the hash key for a TtsRequest.
  private static String hashKey(TtsRequest request) {
    int hash =
        request.extras.isEmpty() ?
            Arrays.hashCode(
                new Object[] {
                  request.text,
                  request.language,
                  request.speed,
                  request.voice.toString()}) :
        Arrays.hashCode(
                new Object[] {
                  request.text,
                  request.language,
                  request.speed,
                  request.voice.toString(),
                  request.extras});
    return Integer.toString(hash);
  }

  /**
   * Gets a file containing synthesized audio for the given request, if this request was cached
   * previously.
   *
   * @param request the {@link TtsRequest} to make
   * @return the {@link File}, or {@code null} if a cached file was not found
   */
  public File getFile(TtsRequest request) {
    String key = hashKey(request);
    if (cache.getFile(key)) {
      String path = cache.getPath(key);
      if (path != null) {
        return new File(path);
      }
    }
    return null;
  }

  /**
   * Adds a newly-synthesized file to the cache, and returns the cached file containing the
   * synthesized audio for the given request.
   *
   * @param request the {@link TtsRequest} to make
   * @param file the {@link File} with the synthesized audio
   * @return the {@link File}, or {@code null} if the file could not be stored
   */
  public File storeFile(TtsRequest request, File file) {
    String key = hashKey(request);
    if (cache.put(file, key)) {
      String path = cache.getPath(key);
      if (path != null) {
        return new File(path);
      }
    }
    return null;
  }

  private static final String DIR_NAME_TTS_CACHE = "tts-cache";

  /** Number of bytes the cache attempts to keep under. */
  private static final long DEFAULT_MAX_BYTES = 50 << 20; // 50M

  /** Maximum number of files in the cache. */
  private static final int DEFAULT_MAX_FILES = 1000;
}
