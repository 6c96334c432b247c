package com.google.android.libraries.navigation.internal.cache;

import android.content.Context;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.ba;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.Adler32;
import java.util.zip.Checksum;

/**
 * Stores one message in files named after fileName. Writes go to "<fileName>.cs", which holds an
 * 8-byte checksum followed by the payload. The older layout is a bare "<fileName>" with an
 * optional "<fileName>.adler32" beside it. Reads prefer the ".cs" file.
 */
public class DiskCache<T extends cg> {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/pc/k");

  /** The storage location to use for a cache file. */
  public enum StorageLocation {
    /** Store the cache file in the application's temporary cache file area. */
    CACHE_FILE,

    /**
     * Store the cache file in the application's persistant file area. Files saved in the
     * persistant file area <b>must</b> be specifically deleted by the application or the user.
     */
    PERSISTENT_FILE,
  }

  /** Codes describing the status of a load operation. */
  public enum LoadStatus {
    /**
     * These codes are what applyStatus records into the histogram. Changing a number moves a
     * status into another bucket, so new statuses need new codes.
     */
    SUCCESS_WITH_CHECKSUM(0),
    SUCCESS_NO_CHECKSUM(1),
    SUCCESS_CHECKSUM_DISABLED(2),
    FAILED_BAD_CHECKSUM(3),
    FAILED_ERROR_READING_CHECKSUM(4),
    FAILED_PARSE_ERROR(5),
    FAILED_NO_FILE(6),
    SUCCESS_WITH_CHECKSUM_V1(7),
    FAILED_IO_ERROR(8);

    public final int code;

    private LoadStatus(int code) {
      this.code = code;
    }
  }

  /** Store the result of a {@link DiskCache#load()} call. */
  public static final class LoadResult<T> {
    public final T value;
    public final boolean exists;
    public final LoadStatus status;

    public LoadResult(T value, boolean exists, LoadStatus status) {
      this.value = value;
      this.exists = exists;
      this.status = status;
    }

    public final void applyStatus(HistogramHandle handle) {
      handle.record(status.code);
    }

    /**
     * Failures carry no value and report exists as false, whatever files are on disk.
     */
    static <T> LoadResult<T> error(LoadStatus status) {
      return new LoadResult<T>(null, false, status);
    }
  }

  /**
   * An Adler32 value fits in 32 bits but is stored as a big-endian long. For example, 0x1234ABCD
   * is written as 00 00 00 00 12 34 AB CD.
   */
  private static final int CHECKSUM_SIZE = 8;
  private final cp<T> parser;

  private static File directoryFor(Context context, StorageLocation storage) {
    return storage == StorageLocation.CACHE_FILE ? context.getCacheDir() : context.getFilesDir();
  }

  private final Context context;
  private final StorageLocation storage;
  private final String fileName;
  private final Executor executor;
  private File primaryFile;

  /**
   * The path is built once on first use and then reused.
   */
  private final File getPrimaryFile() {
    if (primaryFile == null) {
      ak.a(context);
      ak.a(storage);
      primaryFile = new File(directoryFor(context, storage), fileName);
    }
    return primaryFile;
  }

  private File csFile;

  private File checksumFile;

  private final File getCsFile() {
    if (csFile == null) {
      ak.a(context);
      ak.a(storage);
      File parent = directoryFor(context, storage);
      String name = fileName;
      csFile = new File(parent, name + ".cs");
    }
    return csFile;
  }

  private final File getChecksumFile() {
    if (checksumFile == null) {
      ak.a(context);
      ak.a(storage);
      File parent = directoryFor(context, storage);
      String name = fileName;
      checksumFile = new File(parent, name + ".adler32");
    }
    return checksumFile;
  }

  private final AtomicInteger writeCounter = new AtomicInteger();

  /** Synchronously loads and parses the cache entry. */
  private synchronized LoadResult<T> loadEntry() {
    // Read failures keep the status from readRaw, and parse failures become FAILED_PARSE_ERROR.
    // Both yield a null value.
    LoadResult<ByteBuffer> rawData = readRaw();
    ByteBuffer data = rawData.value;
    if (data == null) {
      return LoadResult.error(rawData.status);
    }

    byte[] array = data.array();
    // For a ".cs" file the buffer's position is 8, so a 20-byte file is parsed from offset 8 with
    // length 12.
    int offset = data.arrayOffset() + data.position();
    int length = data.remaining();
    ah registry = ah.a();
    try {
      T value = parser.b(array, offset, length, registry);
      return new LoadResult<T>(value, rawData.exists, rawData.status);
    } catch (bi e) {
      return LoadResult.error(LoadStatus.FAILED_PARSE_ERROR);
    }
  }

  /**
   * Deletes all files used by this cache.
   *
   * @return {@code true} if the primary file or the checksum-prefixed file existed.
   */
  private boolean deleteAllFiles() {
    // The checksum file's result is ignored. Only the primary and ".cs" files count toward the
    // return value.
    deleteFile(getChecksumFile());
    boolean deletedPrimary = deleteFile(getPrimaryFile());
    boolean deletedCs = deleteFile(getCsFile());
    return deletedPrimary || deletedCs;
  }

  /** Returns the last modified time (in milliseconds) for the cache entry. */
  public final synchronized long lastModified2() {
    // Mirrors readRaw: the ".cs" file wins over the primary file. Returns 0 when neither exists.
    if (getCsFile().exists()) {
      return getCsFile().lastModified();
    }
    if (getPrimaryFile().exists()) {
      return getPrimaryFile().lastModified();
    }
    return 0;
  }

  /**
   * Deletes both the primary cache file and any auxillary files (checksum etc).
   *
   * @return {@code true} if the primary file or the checksum-prefixed file existed.
   */
  public final synchronized boolean delete() {
    return deleteAllFiles();
  }

  public final LoadResult<T> load() {
    return loadEntry();
  }

  /**
   * Falls back to the older file pair only when no ".cs" file exists. A ".cs" file with a bad
   * checksum does not fall back.
   */
  public LoadResult<ByteBuffer> readRaw() {
    LoadResult<ByteBuffer> loadResult;
    if (getCsFile().exists()) {
      loadResult = loadFromFile(getCsFile());
    } else if (getPrimaryFile().exists()) {
      loadResult = loadFromFiles(getPrimaryFile(), getChecksumFile());
    } else {
      loadResult = LoadResult.error(LoadStatus.FAILED_NO_FILE);
    }

    return loadResult;
  }

  /**
   * Deletes a cache file.
   *
   * @param theFile the file to remove
   * @return {@code true} if the file existed, {@code false} otherwise
   */
  private static boolean deleteFile(File theFile) {
      // Returns whether the file existed before the call, not whether removal succeeded.
      if (!theFile.exists()) {
        return false;
      }

      androidx.core.i.a atomicFile = new androidx.core.i.a(theFile);
      atomicFile.a();

      return true;
  }

  /** Returns {@code true} if the cache entry exists. */
  public final synchronized boolean exists2() {
    return getCsFile().exists() || getPrimaryFile().exists();
    }

  /** Asynchronously stores a message to disk on the executor. */
  public final void saveAsync(final T message) {
    final int writeIndex = writeCounter.incrementAndGet();
    // The index is taken before scheduling so that a later request supersedes this one.
    executor.execute(
        () -> {
          writeFile(message, writeIndex);
        });
  }

  /** Synchronously stores a message to disk. */
  public final boolean save(final T message) {
    // Synchronous saves take an index too. A queued asynchronous save holding an older index is
    // therefore dropped once this one has been requested.
    final int writeIndex = writeCounter.incrementAndGet();
    return writeFile(message, writeIndex);
  }

  /**
   * Asynchronously loads the cache entry. The provided {@link ba} will be
   * notified when the load is complete.
   */
  public final void loadAsync(final ba<T> loadCallback) {
    // On any load failure the callback receives null, the same as for a missing file.
    executor.execute(() -> loadCallback.a(loadEntry().value));
  }

  /*
   * Return the checksum value from 8 bytes in buffer.
   */
  private static long readChecksum(byte[] buffer) {
    // Reads only the first 8 bytes, so callers must make sure the array is at least that long.
    ByteBuffer bb = ByteBuffer.allocate(CHECKSUM_SIZE);
    bb.put(buffer, 0, CHECKSUM_SIZE);
    ((Buffer) bb).flip();
    return bb.getLong();
  }

  private static byte[] readFile(File file) throws IOException {
    androidx.core.i.a atomicFile = new androidx.core.i.a(file);
    return atomicFile.e();
  }

  /**
   * Writes the checksum-prefixed cache file, unless a later write was requested after
   * {@code writeIndex} was taken. On success the older primary and checksum files are deleted.
   */
  private synchronized boolean writeFile(cg message, int writeIndex) {
    // The check runs under this method's lock. A save requested after the check still runs
    // afterward, so the newest message is written last.
    if (writeIndex != writeCounter.get()) {
      // Another, later write was requested. Don't bother writing this file
      return false;
    }

    androidx.core.i.a atomicFile = null;
    FileOutputStream fos = null;
    try {
      // The checksum covers the payload only, matching what loadFromFile verifies from offset 8.
      byte[] buffer = message.o();
      Checksum checksum = new Adler32();
      checksum.update(buffer, 0, buffer.length);
      atomicFile = new androidx.core.i.a(getCsFile());
      fos = atomicFile.f();
      fos.write(checksumBytes(checksum.getValue()));
      fos.write(buffer);
      atomicFile.c(fos);
    } catch (SecurityException | IOException se) {
      if (atomicFile != null && fos != null) {
        atomicFile.b(fos);
      }
      // The older primary and checksum files are kept when writing fails.
      return false;
    }

    // Delete the old version if we are able to successfully write the
    // new version.
    deleteFile(getPrimaryFile());
    deleteFile(getChecksumFile());
    return true;
  }

  private static byte[] checksumBytes(long value) {
    ByteBuffer bb = ByteBuffer.allocate(CHECKSUM_SIZE);
    // The absolute put leaves position at 0, so flip sets the limit to 0. array() still returns
    // all 8 bytes.
    bb.putLong(0, value);
    ((Buffer) bb).flip();
    return bb.array();
  }

  /**
   * On return, only buffer.position(), buffer.array(), and buffer.remaining() are valid; other
   * values from the buffer should be ignored.
   */
  public static LoadResult<ByteBuffer> loadFromFiles(File cacheFile, File checksumFile) {
    byte[] content;

    try {
      content = readFile(cacheFile);
    } catch (IOException ioe) {
      return LoadResult.error(LoadStatus.FAILED_IO_ERROR);
    }

    // Without a checksum file the content is accepted unverified and reported as
    // SUCCESS_NO_CHECKSUM.
    if (checksumFile.exists()) {
      byte[] checksum;
      try {
        checksum = readFile(checksumFile);
      } catch (IOException ioe) {
        return LoadResult.error(LoadStatus.FAILED_ERROR_READING_CHECKSUM);
      }

      // checksum is 8 bytes long
      if (checksum.length != CHECKSUM_SIZE) {
        return LoadResult.error(LoadStatus.FAILED_ERROR_READING_CHECKSUM);
      }

      final long expectedChecksum = readChecksum(checksum);
      final Checksum realChecksum = new Adler32();
      realChecksum.update(content, 0, content.length);

      if (realChecksum.getValue() != expectedChecksum) {
        realChecksum.getValue();
        return LoadResult.error(LoadStatus.FAILED_BAD_CHECKSUM);
      }
    }

    ByteBuffer value = ByteBuffer.wrap(content);
    // Here exists reports the checksum file, not the cache file.
    boolean exist = checksumFile.exists();
    final LoadStatus status;
    if (exist) {
      status = LoadStatus.SUCCESS_WITH_CHECKSUM_V1;
    } else {
      status = LoadStatus.SUCCESS_NO_CHECKSUM;
    }
    return new LoadResult<ByteBuffer>(value, exist, status);
  }

  /**
   * On return, only buffer.position(), buffer.array(), and buffer.remaining() are valid; other
   * values from the buffer should be ignored.
   */
  public static LoadResult<ByteBuffer> loadFromFile(File cacheFile) {
    byte[] content;
    try {
      content = readFile(cacheFile);
    } catch (IOException ioe) {
      return LoadResult.error(LoadStatus.FAILED_IO_ERROR);
    }

    // Fewer than 8 bytes cannot hold the checksum header. An 8-byte file is valid with an empty
    // payload, whose Adler32 is 1.
    if (content.length < CHECKSUM_SIZE) {
      return LoadResult.error(LoadStatus.FAILED_BAD_CHECKSUM);
    }
    final long expectedChecksum = readChecksum(content);

    Checksum realChecksum = new Adler32();
    realChecksum.update(content, CHECKSUM_SIZE, content.length - CHECKSUM_SIZE);
    if (realChecksum.getValue() != expectedChecksum) {
      realChecksum.getValue();
      return LoadResult.error(LoadStatus.FAILED_BAD_CHECKSUM);
    }

    // This gives position 8, limit content.length and arrayOffset 0. A 20-byte file has remaining
    // 12.
    final ByteBuffer value = ByteBuffer.wrap(content, CHECKSUM_SIZE, content.length - CHECKSUM_SIZE);
    return new LoadResult<ByteBuffer>(value, true, LoadStatus.SUCCESS_WITH_CHECKSUM);
  }

  /**
   * Nothing touches the file system here; paths are resolved on first use.
   */
  public DiskCache(
      cp<T> parser,
      Context context,
      StorageLocation storage,
      String fileName,
      Executor executor) {
    this.context = context;
    this.storage = storage;
    this.fileName = fileName;
    this.parser = parser;
    this.executor = executor;
  }
}
