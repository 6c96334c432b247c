/*
 * Stores each cache entry as an app-private file named DATA_ plus the key, using the Context file
 * API. read, write and delete each act on one whole file per key. write reports the space used,
 * rounded up to 4096-byte blocks, or -1 when it fails. openEditor instead opens the file under an
 * exclusive lock and records its name in activeFiles until the editor's commit. While a name is
 * recorded, any further openEditor for that name on this cache returns null.
 */
package com.google.android.libraries.navigation.internal.storage2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.util.Throwables;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.OverlappingFileLockException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FileCache extends BaseCache implements Cache, EditableCache {
  private final Context context;
  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/pe/a");
  /**
   * Its own monitor is the one openEditor synchronizes on, so the contains check and an editor's
   * add happen as one step.
   */
  public final Set<String> activeFiles = Collections.synchronizedSet(new HashSet<>());

  public FileCache(Context context) {
    this.context = context;
  }

  private final int writeFile(byte[] bytes, String filename) throws CacheException {
    if (bytes == null) {
      bytes = new byte[0];
    }
    try {
      // Mode 0 opens the file privately and truncates it, so an existing entry is replaced rather
      // than appended to.
      FileOutputStream stream = context.openFileOutput(toFileName(filename), 0);
      int n;
      try {
        stream.write(bytes);
        // Number of 4096-byte blocks the data occupies, at least one.
        n = ((bytes.length - 1) / 4096) + 1;
      } catch (Throwable e) {
        if (stream != null) {
          try {
            stream.close();
          } catch (Throwable e2) {
            Throwables.addSuppressed(e, e2);
          }
        }
        throw e;
      }
      if (stream != null) {
        stream.close();
      }
      // Example: 5000 bytes gives (4999/4096)+1 = 2 blocks, or 8192; an empty array gives
      // (-1/4096)+1 = 1, or 4096.
      return n * 4096;
    } catch (IOException e) {
      throw new CacheException(e.getMessage(), -1);
    }
  }

  /**
   * For example, key tiles maps to DATA_tiles, and a null key becomes DATA_null through
   * String.valueOf.
   */
  private static String toFileName(String filename) {
    return new StringBuilder(5 + String.valueOf(filename).length()).append("DATA_").append(filename).toString();
  }

  @Override
  public final boolean delete(String s) {
    return context.deleteFile(toFileName(s));
  }

  @Override
  public Editor openEditor(String filename) {
    String fileName = toFileName(filename);
    // Holding this lock across the check, the lock attempt and the editor's registration means two
    // callers on this cache cannot both get an editor for one name.
    synchronized (activeFiles) {
      if (activeFiles.contains(fileName)) {
        return null;
      }
      FileOutputStream stream = null;
      try {
        stream = context.openFileOutput(fileName, 0);
        FileLock lock = stream.getChannel().lock();
        return new LockedFileEditor(stream, lock, fileName);
      } catch (IOException | NonWritableChannelException | OverlappingFileLockException e) {
        e.getMessage();
        closeStream(stream);
        return null;
      }
    }
  }

  @Override
  public final int write(byte[] bytes, String filename) {
    try {
      return writeFile(bytes, filename);
    } catch (CacheException e) {
      return e.errorCode;
    }
  }

  @Override
  public byte[] read(String s) {
    FileInputStream fileInputStream = null;
    try {
      String k = toFileName(s);
      fileInputStream = context.openFileInput(k);
      int fileSize = (int) context.getFileStreamPath(k).length();
      if (fileSize < 0) {
        return null;
      }
      byte[] bytes = new byte[fileSize];
      // The raw key, not the DATA_ name, appears in readFully's error message; a short read throws
      // IOException, and read then returns null.
      StreamUtils.readFully(s, fileInputStream, fileSize, bytes);
      return bytes;
    } catch (IOException e) {
      return null;
    } finally {
      if (fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException ioException) {
        }
      }
    }
  }

  private static boolean closeStream(FileOutputStream stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        e.getMessage();
        return false;
      }
    }
    return true;
  }

  private class LockedFileEditor implements Editor {

    public LockedFileEditor(FileOutputStream stream, FileLock lock, String path) {
      this.stream = stream;
      this.lock = lock;
      this.path = path;
      activeFiles.add(path);
    }

    @Override
    public boolean commit() {
      // The name is removed before the lock is released, so it leaves activeFiles even when the
      // release or the close fails.
      activeFiles.remove(path);
      try {
        if (lock != null) {
          lock.release();
        }
      } catch (IOException e) {
        e.getMessage();
        return false;
      }
      return closeStream(stream);
    }

    private final String path;
    private FileOutputStream stream = null;
    private FileLock lock = null;
  }
}
