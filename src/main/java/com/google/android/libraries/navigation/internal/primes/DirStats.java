/*
 * Measures how much space the app's data directories use and reports each directory or matching
 * file as a ThreadStats record: the path relative to its root goes in name, the size in bytes in
 * startTime and the encryption type number in priority. getDirStats finds the storage roots and
 * hands them to one of two walkers. DirectoryScanner visits entries level by level and sizes each
 * directory with its own recursive walk. LargestFilesFinder walks the tree once in depth order,
 * then adds child totals into their parents. Both walkers skip entries they detect as symbolic
 * links and stop output at 512 records.
 */
package com.google.android.libraries.navigation.internal.primes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.ProcessStats.ThreadStats;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.ProcessStats.ThreadStats.EncryptionState;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.ProcessStats.ThreadStats.ThreadStatsBuilder;
import com.google.android.libraries.navigation.internal.util.ExecutionGuard;
import com.google.android.libraries.navigation.internal.zt.cb;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.regex.Pattern;

/**
 * Collector for internal storage contents and file stats for
 * {@link android.content.Context#getDataDir}.
 */
final class DirStats {

  public static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/xy/d");

  /**
   * Upper bound on records per call, passed to both walkers as breadthFirstMaxResults.
   */
  private static final int BREADTH_FIRST_RESULT_SIZE = 512;

  /**
   * Returns null below API 24, where createDeviceProtectedStorageContext is unavailable, so
   * getStorageRoots leaves out the device encrypted root.
   */
  private static File getDeviceProtectedDataDir(Context context) {
    if (Build.VERSION.SDK_INT < 24) {
      return null;
    }
    return context.createDeviceProtectedStorageContext().getDataDir();
  }

  /**
   * Compares canonical paths, so two Files that reach the same directory by different spellings or
   * links count as equal. An IOException from either lookup makes them count as different.
   */
  static boolean isSameStoragePath(File dir1, File dir2) {
    try {
      return dir1.getCanonicalPath().equals(dir2.getCanonicalPath());
    } catch (IOException unused) {
      return false;
    }
  }

  /**
   * Prefers the package manager's dataDir for the app's own package. If that lookup fails, it
   * falls back to the parent of the files directory, and returns null if that is also unavailable.
   */
  private static File getAppDataDir(Context context) {
    try {
      ApplicationInfo appInfo =
          context
              .getPackageManager()
              .getApplicationInfo(
                  context.getPackageName(), 0);
      return new File(appInfo.dataDir);
    } catch (PackageManager.NameNotFoundException unused) {
      File filesDir = context.getFilesDir();
      if (filesDir != null) {
        return filesDir.getParentFile();
      }
    }
    return null;
  }

  /**
   * Maps each storage encryption type to its data directory. The device encrypted directory is
   * only added when requested, when the app data directory is known and when the two differ.
   */
  private static Map<EncryptionState, File> getStorageRoots(
      Context context, boolean includeDeviceProtected) {
    // EnumMap iterates in enum declaration order, which fixes the order in which the roots are
    // scanned and reported.
    EnumMap enumMap = new EnumMap(EncryptionState.class);
    File appDataDir = getAppDataDir(context);
    if (appDataDir != null) {
      enumMap.put(EncryptionState.CREDENTIAL_ENCRYPTED, appDataDir);
    }
    if (includeDeviceProtected) {
      File deviceProtectedDataDir = getDeviceProtectedDataDir(context);
      if (deviceProtectedDataDir != null
          && appDataDir != null
          && !isSameStoragePath(deviceProtectedDataDir, appDataDir)) {
        enumMap.put(EncryptionState.DEVICE_ENCRYPTED, deviceProtectedDataDir);
      }
    }
    return enumMap;
  }

  /**
   * getLargestFiles picks the walker. Any exception from finding the roots or from either walker
   * throws away partial results, and the method returns dy.g() instead of the list.
   */
  static dy<ThreadStats> getDirStats(Context context, int maxFolderDepth, dy<Pattern> listFilesPatterns, boolean includeDeviceProtectedStorage, boolean getLargestFiles) {
    ExecutionGuard.check();
    ArrayList<ThreadStats> arrayList = new ArrayList<>();
    try {
      collectDirStats(getStorageRoots(context, includeDeviceProtectedStorage),
          arrayList, maxFolderDepth, listFilesPatterns, BREADTH_FIRST_RESULT_SIZE, getLargestFiles);
    } catch (Exception unused) {
      return dy.g();
    }
    return dy.a(arrayList);
  }

  /**
   * Below API 26 it rebuilds the file under its parent's canonical path and counts it as a link if
   * canonicalizing the file still changes that path. Links in ancestor directories therefore do
   * not count; only the last path component is checked. For example, /d/a/l pointing to /d/b/x
   * gives /d/a/l against /d/b/x, so the result is true. An IOException counts as a link, so
   * callers skip entries they cannot resolve.
   */
  static boolean isSymbolicLink(File file) throws IOException {
    if (Build.VERSION.SDK_INT >= 26) {
      return Files.isSymbolicLink(file.toPath());
    }
    try {
      File requireNonNull = cb.a(file.getParentFile());
      File file2 = new File(requireNonNull.getCanonicalFile(), file.getName());
      return !file2.getCanonicalFile().equals(file2.getAbsoluteFile());
    } catch (IOException e) {
      return true;
    }
  }

  /**
   * Collects directory stats, either as the largest entries or with a breadth first scan.
   */
  private static void collectDirStats(Map<EncryptionState, File> dirs, List<ThreadStats> features, int maxFolderDepth, dy<Pattern> listFilesPatterns, int breadthFirstMaxResults, boolean getLargestFiles)
      throws IOException {
    // Both walkers append to the same features list that getDirStats later returns.
    if (getLargestFiles) {
      LargestFilesFinder largestFilesFinder =
          new LargestFilesFinder(maxFolderDepth, breadthFirstMaxResults, listFilesPatterns);
      features.addAll(largestFilesFinder.toStatsList(largestFilesFinder.collectFiles(dirs)));
    } else {
      new DirectoryScanner(dirs, features, maxFolderDepth, listFilesPatterns, breadthFirstMaxResults)
          .scanStorageRoots();
    }
  }

  /**
   * matches() needs the whole relative path to match, not a substring. Returns at the first match.
   * An empty pattern list never matches, so no file records are made.
   */
  static boolean matchesAnyPattern(List<Pattern> listFilesPatterns, String str) {
    for (Pattern pattern : listFilesPatterns) {
      if (pattern.matcher(str).matches()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Walks level by level using two FIFO queues, one for directories still to visit and one for
   * files still to report. sizeCache memoizes directorySize by File, so sizes of subdirectories
   * computed while sizing a parent can be reused when those subdirectories are reported.
   */
  private static final class DirectoryScanner {
    private final Map<EncryptionState, File> storageRoots;
    private final Queue<ScanEntry> pendingDirs = new ArrayDeque<>();
    private final int maxDepth;
    private final List<ThreadStats> results;
    private final Map<File, Long> sizeCache = new HashMap<>();
    private final List<Pattern> includePatterns;
    private final int maxResults;
    private final Queue<PendingFile> pendingFiles = new ArrayDeque<>();

    /**
     * A directory to visit, given as a root plus a slash-separated path relative to it. Depth 0 is
     * the root itself, with an empty path.
     */
    private static final class ScanEntry {
      public final int depth;
      private final File root;
      public final String relativePath;
      public final EncryptionState storageType;

      ScanEntry(File root, EncryptionState storageType) {
        this.root = root;
        this.storageType = storageType;
        this.relativePath = "";
        this.depth = 0;
      }

      final File getFile() {
        return new File(this.root, this.relativePath);
      }

      /**
       * At depth 0 the child name is used on its own, so paths never start with a slash. For
       * example, the root plus "cache" gives "cache", and "cache" at depth 1 plus "img" gives
       * "cache/img".
       */
      final String childRelativePath(String name) {
        if (this.depth == 0) {
          return name;
        }
        StringBuilder sb =
            new StringBuilder(String.valueOf(this.relativePath).length() + 1 + String.valueOf(
                name).length());
        sb.append(this.relativePath);
        sb.append('/');
        sb.append(name);
        return sb.toString();
      }

      /**
       * Joins paths the same way as childRelativePath. Depth is one more than the parent's, so a
       * directory at depth d has d path segments.
       */
      ScanEntry(ScanEntry parent, String name) {
        this.root = parent.root;
        this.storageType = parent.storageType;
        if (parent.depth != 0) {
          StringBuilder sb =
              new StringBuilder(String.valueOf(parent.relativePath).length() + 1 + String.valueOf(
                  name).length());
          sb.append(parent.relativePath);
          sb.append('/');
          sb.append(name);
          name = sb.toString();
        }
        this.relativePath = name;
        this.depth = parent.depth + 1;
      }
    }

    private static final class PendingFile {
      public final File file;
      public final String relativePath;
      public final EncryptionState storageType;

      public PendingFile(File file, String relativePath, EncryptionState storageType) {
        this.file = file;
        this.relativePath = relativePath;
        this.storageType = storageType;
      }
    }

    private DirectoryScanner(Map<EncryptionState, File> storageRoots, List<ThreadStats> results, int maxDepth, dy<Pattern> includePatterns, int maxResults) {
      this.storageRoots = storageRoots;
      this.maxDepth = maxDepth;
      this.results = results;
      this.includePatterns = includePatterns;
      this.maxResults = maxResults;
    }

    /**
     * Each root is listed before its own record is added, so its children are already queued. Root
     * records are added without checking maxResults.
     */
    final void scanStorageRoots() {
      for (Map.Entry<EncryptionState, File> entry : this.storageRoots.entrySet()) {
        ScanEntry scanEntry = new ScanEntry(entry.getValue(), entry.getKey());
        scanDirectory(scanEntry);
        addEntry(scanEntry);
      }
      processQueue();
    }

    /**
     * Merges the two queues so output goes level by level. The head directory goes first while its
     * depth is at most the number of segments in the head file's path, so ties go to directories.
     * For example, directory "a" (depth 1) comes before file "c.txt" (1 segment), but "a/b" (depth
     * 2) comes after it.
     */
    private void processQueue() {
      ScanEntry scanEntry = (ScanEntry) this.pendingDirs.poll();
      PendingFile pendingFile = (PendingFile) this.pendingFiles.poll();
      int length =
          pendingFile != null ? pendingFile.relativePath.split("/").length : Integer.MAX_VALUE;
      while (this.results.size() < this.maxResults
          && (scanEntry != null || pendingFile != null)) {
        if (scanEntry != null && (pendingFile == null || scanEntry.depth <= length)) {
          addEntry(scanEntry);
          scanDirectory(scanEntry);
          scanEntry = (ScanEntry) this.pendingDirs.poll();
          // If no file was held, listing this directory may have just queued some, so the head of
          // the file queue is picked up here.
          if (pendingFile == null && !this.pendingFiles.isEmpty()) {
            pendingFile = cb.a((PendingFile) this.pendingFiles.poll());
            length = pendingFile.relativePath.split("/").length;
          }
        } else {
          cb.a(pendingFile);
          // A file that matches no pattern adds nothing, so a file step does not always count
          // toward maxResults.
          addFileIfMatches(pendingFile.file, pendingFile.relativePath, pendingFile.storageType);
          pendingFile = (PendingFile) this.pendingFiles.poll();
          if (pendingFile != null) {
            length = pendingFile.relativePath.split("/").length;
          }
        }
      }
    }

    /**
     * Children are queued only when this directory is shallower than maxDepth. Entries down to
     * depth maxDepth are therefore reported, and the deepest directories still get a full
     * recursive size. With maxDepth 2, the root lists "a", "a" lists "a/b", and "a/b" is not
     * listed. A null listing (not a directory or unreadable) and IO or security errors leave both
     * queues unchanged.
     */
    private void scanDirectory(ScanEntry entry) {
      try {
        File[] listFiles = entry.getFile().listFiles();
        if (listFiles == null) {
          return;
        }
        if (entry.depth < this.maxDepth) {
          for (File file : listFiles) {
            if (!DirStats.isSymbolicLink(file)) {
              if (file.isFile()) {
                this.pendingFiles.add(
                    new PendingFile(file, entry.childRelativePath(file.getName()), entry.storageType));
              } else if (file.isDirectory()) {
                this.pendingDirs.add(new ScanEntry(entry, file.getName()));
              }
            }
          }
        }
      } catch (IOException | SecurityException e) {
      }
    }

    /**
     * Recursively sums regular file sizes under root without following links. The result is cached
     * even when an IOException or SecurityException cut the walk short, so that partial sum is
     * reused later. Other runtime exceptions escape to getDirStats, which then returns an empty
     * result.
     */
    private long directorySize(File root) {
      Long l = (Long) this.sizeCache.get(root);
      if (l != null) {
        return l.longValue();
      }
      long j = 0;
      try {
        if (Build.VERSION.SDK_INT >= 26) {
          DirectoryStream<Path> newDirectoryStream = Files.newDirectoryStream(root.toPath());
          try {
            for (Path path : newDirectoryStream) {
              BasicFileAttributes readAttributes =
                  Files.readAttributes(path, BasicFileAttributes.class, (LinkOption) LinkOption.NOFOLLOW_LINKS);
              if (!readAttributes.isSymbolicLink()) {
                if (readAttributes.isRegularFile()) {
                  j += readAttributes.size();
                } else if (readAttributes.isDirectory()) {
                  j += directorySize(path.toFile());
                }
              }
            }
          } catch (Throwable e) {
            if (newDirectoryStream != null) {
              try {
                newDirectoryStream.close();
              } catch (Throwable e1) {
                com.google.android.libraries.navigation.internal.abb.b.a(e, e1);
              }
            }
            throw e;
          }
          if (newDirectoryStream != null) {
            newDirectoryStream.close();
          }
        } else {
          File[] listFiles = root.listFiles();
          if (listFiles != null) {
            for (File file : listFiles) {
              if (!DirStats.isSymbolicLink(file)) {
                if (file.isFile()) {
                  j += file.length();
                } else if (file.isDirectory()) {
                  j += directorySize(file);
                }
              }
            }
          }
        }
      } catch (IOException | SecurityException e) {
      }
      this.sizeCache.put(root, Long.valueOf(j));
      return j;
    }

    /**
     * Builds one directory record. The name is empty for a root, and the size comes from
     * directorySize, which may walk the whole subtree on a cache miss.
     */
    private void addEntry(ScanEntry entry) {
      List<ThreadStats> list = this.results;
      at.b createBuilder = (ThreadStatsBuilder) ThreadStats.DEFAULT_INSTANCE.s();
      String str = entry.relativePath;
      if (createBuilder.c_3) {
        createBuilder.p();
        createBuilder.c_3 = false;
      }
      ThreadStats threadStats = (ThreadStats) createBuilder.b_4;
      // getClass() throws NullPointerException for a null path before it is stored.
      str.getClass();
      // bitField bits 1, 2 and 4 are set together with name, startTime and priority respectively,
      // here and in the other record builders.
      threadStats.bitField |= 1;
      threadStats.name = str;
      EncryptionState encryptionState = entry.storageType;
      if (createBuilder.c_3) {
        createBuilder.p();
        createBuilder.c_3 = false;
      }
      ThreadStats threadStats2 = (ThreadStats) createBuilder.b_4;
      threadStats2.priority = encryptionState.number;
      threadStats2.bitField |= 4;
      long directorySize = directorySize(entry.getFile());
      if (createBuilder.c_3) {
        createBuilder.p();
        createBuilder.c_3 = false;
      }
      ThreadStats threadStats3 = (ThreadStats) createBuilder.b_4;
      threadStats3.bitField |= 2;
      threadStats3.startTime = directorySize;
      list.add((ThreadStats) ((at) createBuilder.t()));
    }

    /**
     * The file's size is read with File.length when it is reported, not when its directory was
     * listed.
     */
    private void addFileIfMatches(File file, String relativePath, EncryptionState storageType) {
      if (DirStats.matchesAnyPattern(this.includePatterns, relativePath)) {
        at.b createBuilder = (ThreadStatsBuilder) ThreadStats.DEFAULT_INSTANCE.s();
        if (createBuilder.c_3) {
          createBuilder.p();
          createBuilder.c_3 = false;
        }
        ThreadStats threadStats = (ThreadStats) createBuilder.b_4;
        relativePath.getClass();
        threadStats.bitField |= 1;
        threadStats.name = relativePath;
        long length = file.length();
        if (createBuilder.c_3) {
          createBuilder.p();
          createBuilder.c_3 = false;
        }
        ThreadStats threadStats2 = (ThreadStats) createBuilder.b_4;
        threadStats2.bitField |= 2;
        threadStats2.startTime = length;
        if (createBuilder.c_3) {
          createBuilder.p();
          createBuilder.c_3 = false;
        }
        ThreadStats threadStats3 = (ThreadStats) createBuilder.b_4;
        threadStats3.priority = storageType.number;
        threadStats3.bitField |= 4;
        ThreadStats threadStats4 = (ThreadStats) ((at) createBuilder.t());
        this.results.add(threadStats4);
      }
    }
  }
  /**
   * maxSize holds the caller's folder depth limit and maxCount caps the number of output records.
   */
  private static final class LargestFilesFinder {
    private final int maxSize;
    private final List<Pattern> includePatterns;
    private final int maxCount;

    /**
     * A node of the walk. For a directory, totalSize first collects its direct file sizes and
     * later gains subdirectory totals in toStatsList. For a file, it is the file's own size. The
     * parent link is what lets sizes roll up.
     */
    static final class FileEntry implements Comparable {
      public final EncryptionState storageType;
      public long totalSize = 0;
      public final File root;
      public final FileEntry parent;
      public final int depth;
      public final boolean isDirectory;
      public final String relativePath;

      FileEntry(EncryptionState storageType, File root) {
        this.storageType = storageType;
        this.root = root;
        this.parent = null;
        this.depth = 0;
        this.isDirectory = true;
        this.relativePath = "";
      }

      /**
       * Orders shallower entries first, then directories before files at the same depth, then by
       * relative path. For example, directory "b" comes before file "a.txt", which comes before
       * directory "a/x". Children are queued only after their parent is polled, so poll order
       * never decreases in depth and parents always come before their children.
       */
      private final int compareEntries(FileEntry fileEntry) {
        int i = this.depth;
        int i2 = fileEntry.depth;
        if (i != i2) {
          if (i < i2) {
            return -1;
          }
          return 1;
        } else if (this.isDirectory != fileEntry.isDirectory) {
          return this.isDirectory ? -1 : 1;
        } else {
          return this.relativePath.compareTo(fileEntry.relativePath);
        }
      }

      @Override
      public final int compareTo(Object obj) {
        return compareEntries((FileEntry) obj);
      }

      FileEntry(FileEntry parent, boolean isDirectory, String name) {
        this.storageType = parent.storageType;
        this.root = parent.root;
        this.parent = parent;
        this.depth = parent.depth + 1;
        this.isDirectory = isDirectory;
        if (parent.depth != 0) {
          StringBuilder sb =
              new StringBuilder(String.valueOf(parent.relativePath).length() + 1 + String.valueOf(
                  name).length());
          sb.append(parent.relativePath);
          sb.append('/');
          sb.append(name);
          name = sb.toString();
        }
        this.relativePath = name;
      }
    }

    LargestFilesFinder(int maxFolderDepth, int maxResults, List<Pattern> includePatterns) {
      this.maxSize = maxFolderDepth;
      this.maxCount = maxResults;
      this.includePatterns = includePatterns;
    }

    /**
     * Returns every visited directory and every queued file, in poll order. Roots are
     * canonicalized first, and a root that fails to resolve is dropped. Directories are always
     * queued whatever their depth or the count, so the whole tree is walked and sizes stay
     * complete. Only file entries are limited.
     */
    final List<FileEntry> collectFiles(Map<EncryptionState, File> storageRoots) {
      List<FileEntry> arrayList = new ArrayList();
      PriorityQueue priorityQueue = new PriorityQueue();
      for (Map.Entry<EncryptionState, File> entry : storageRoots.entrySet()) {
        try {
          priorityQueue.add(
              new FileEntry((EncryptionState) entry.getKey(), ((File) entry.getValue()).getCanonicalFile()));
        } catch (Exception unused) {
        }
      }
      while (true) {
        FileEntry fileEntry = (FileEntry) priorityQueue.poll();
        if (fileEntry == null) {
          return arrayList;
        }
        arrayList.add(fileEntry);
        if (fileEntry.isDirectory) {
          try {
            long j;
            if (Build.VERSION.SDK_INT >= 26) {
              DirectoryStream<Path> newDirectoryStream = Files.newDirectoryStream(fileEntry.root.toPath().resolve(fileEntry.relativePath));
              try {
                for (Path path : newDirectoryStream) {
                  BasicFileAttributes readAttributes =
                      Files.readAttributes(path, BasicFileAttributes.class, (LinkOption) LinkOption.NOFOLLOW_LINKS);
                  if (!readAttributes.isSymbolicLink()) {
                    if (readAttributes.isRegularFile()) {
                      j = readAttributes.size();
                      fileEntry.totalSize += j;
                      // A file entry is made only when patterns exist and queued plus collected
                      // entries are within maxCount, but its size is counted either way. For
                      // example, with maxCount 512, 300 collected and 213 queued give 513, so the
                      // file is not queued but its bytes still go into its parent.
                      if (!(this.includePatterns.isEmpty()
                          || priorityQueue.size() + arrayList.size() > this.maxCount)) {
                        FileEntry fileEntry2 = new FileEntry(fileEntry, false,
                            path.getFileName().toString());
                        if (DirStats.matchesAnyPattern(this.includePatterns,
                            fileEntry2.relativePath)) {
                          fileEntry2.totalSize = j;
                          priorityQueue.add(fileEntry2);
                        }
                      }
                    } else if (readAttributes.isDirectory()) {
                      priorityQueue.add(new FileEntry(fileEntry, true,
                          path.getFileName().toString()));
                    }
                  }
                }
              } catch (Throwable e) {
                if (newDirectoryStream != null) {
                  try {
                    newDirectoryStream.close();
                  } catch (Throwable e2) {
                    com.google.android.libraries.navigation.internal.abb.b.a(e, e2);
                  }
                }
                throw e;
              }
              if (newDirectoryStream != null) {
                newDirectoryStream.close();
              }
              // Skips the listing path below that is used before API 26.
              continue;
            }
            File file = new File(fileEntry.root, fileEntry.relativePath);
            String[] list = file.list();
            if (list != null) {
              for (String str : list) {
                File file2 = new File(file, str);
                // An entry is followed only when its path equals its canonical path, which leaves
                // out links.
                if (file2.equals(file2.getCanonicalFile())) {
                  if (file2.isFile()) {
                    j = file2.length();
                    fileEntry.totalSize += j;
                    if (!(this.includePatterns.isEmpty()
                        || priorityQueue.size() + arrayList.size() > this.maxCount)) {
                      FileEntry fileEntry2 = new FileEntry(fileEntry, false, str);
                      if (DirStats.matchesAnyPattern(this.includePatterns,
                          fileEntry2.relativePath)) {
                        fileEntry2.totalSize = j;
                        priorityQueue.add(fileEntry2);
                      }
                    }
                  } else if (file2.isDirectory()) {
                    priorityQueue.add(new FileEntry(fileEntry, true, str));
                  }
                }
              }
            }
          } catch (IOException | SecurityException e3) {
          }
        }
      }
    }

    /**
     * Walking backwards adds each directory into its parent only after the directory has received
     * its own children's totals. For example, "a/b" holding 5 bytes adds into "a" holding 10,
     * making 15, and then "a" adds 15 to the root. File entries are not added again, because their
     * bytes were already counted during collection.
     */
    final List<ThreadStats> toStatsList(List<FileEntry> files) {
      for (int size = files.size() - 1; size >= 0; size--) {
        FileEntry fileEntry = (FileEntry) files.get(size);
        if (fileEntry.isDirectory) {
          FileEntry fileEntry2 = fileEntry.parent;
          if (fileEntry2 != null) {
            fileEntry2.totalSize += fileEntry.totalSize;
          }
        }
      }
      List<ThreadStats> arrayList = new ArrayList();
      for (FileEntry fileEntry3 : files) {
        // The list is in depth order, so the first entry deeper than the limit ends the loop.
        // Output also stops at maxCount.
        if (arrayList.size() >= this.maxCount || fileEntry3.depth > this.maxSize) {
          break;
        } else {
          at.b createBuilder = (ThreadStatsBuilder) ThreadStats.DEFAULT_INSTANCE.s();
          EncryptionState encryptionState = fileEntry3.storageType;
          if (createBuilder.c_3) {
            createBuilder.p();
            createBuilder.c_3 = false;
          }
          ThreadStats threadStats = (ThreadStats) createBuilder.b_4;
          threadStats.priority = encryptionState.number;
          threadStats.bitField |= 4;
          String str = fileEntry3.relativePath;
          if (createBuilder.c_3) {
            createBuilder.p();
            createBuilder.c_3 = false;
          }
          ThreadStats threadStats2 = (ThreadStats) createBuilder.b_4;
          str.getClass();
          threadStats2.bitField |= 1;
          threadStats2.name = str;
          long j = fileEntry3.totalSize;
          if (createBuilder.c_3) {
            createBuilder.p();
            createBuilder.c_3 = false;
          }
          ThreadStats threadStats3 = (ThreadStats) createBuilder.b_4;
          threadStats3.bitField |= 2;
          threadStats3.startTime = j;
          ThreadStats threadStats4 = (ThreadStats) ((at) createBuilder.t());
          arrayList.add(threadStats4);
        }
      }
      return arrayList;
    }
  }
}
