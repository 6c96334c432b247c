/*
 * Keeps files in one directory as a cache bounded by total bytes and file count. Each file is
 * named key_timestamp, so a directory listing is enough to rebuild the key-to-file index. put
 * renames a supplied file into the directory, replaces any older file for the key, updates the
 * running totals and schedules a background trim. getFile checks that a key's file exists, is
 * non-empty and is younger than the configured maximum age, then refreshes its modification time.
 * Trimming deletes the least recently modified files that have no in-use count until both totals
 * reach half their limits. Public methods synchronize on the instance.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.io.File;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DiskCache {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/ra/e");
    private final ConfigSettings configProvider;
    private final Clock clock;
    private final File directory;
    private final ExecutorRegistry executor;
    private final long lowWaterBytes;
    private final int lowWaterFiles;
    private final long maxBytes;
    private final int maxFiles;
    /**
     * Time budget for one eviction pass. Once it is spent, eviction stops as soon as the totals
     * are back under the hard limits instead of the halved targets.
     */
    private long timeBudgetMillis = 1000;
    /**
     * In-use counts keyed by absolute file path, maintained by acquire and release. evict skips
     * any path found here.
     */
    private final Map<String, Integer> entryCounts = new HashMap<>();
    /**
     * Maps each key to the timestamp of its current file. buildName rebuilds the file name from
     * the pair.
     */
    private final Map<String, Long> entryTimestamps = new HashMap<>();

    /**
     * -1 means the directory has not been scanned yet. scanDirectory then resets both totals.
     */
    private int fileCount = -1;

    private long totalBytes = -1;

    /**
     * Copies lastModified once at construction, so sorting sees fixed values even if files are
     * touched meanwhile. The sort is ascending, oldest first.
     */
    private static final class FileByAge implements Comparable {
        public File file;
        private long lastModified;

        public FileByAge(File file) {
            this.file = file;
            this.lastModified = file.lastModified();
        }

        @Override
        public final int compareTo(Object obj) {
            FileByAge fileByAge = (FileByAge) obj;
            long ownTime = this.lastModified;
            long otherTime = fileByAge.lastModified;
            // Compares the values directly, because casting a long difference to int could flip
            // its sign.
            if (ownTime < otherTime) {
                return -1;
            }
            return ownTime == otherTime ? 0 : 1;
        }
    }

    private DiskCache(ExecutorRegistry executorRegistry, Clock clock, ConfigSettings configSettings, String directoryPath, long maxBytes, int maxFiles) {
        this.executor = executorRegistry;
        this.clock = clock;
        this.configProvider = configSettings;
        this.directory = new File(directoryPath);
        this.maxBytes = maxBytes;
        // Trimming goes down to half of each limit.
        this.lowWaterBytes = maxBytes >> 1;
        this.maxFiles = maxFiles;
        this.lowWaterFiles = maxFiles >> 1;
    }

    /**
     * The first scan runs on the background pool. Until it finishes the index is empty, so getFile
     * reports misses; put rescans synchronously if the totals are still negative.
     */
    public static DiskCache create(ExecutorRegistry executorRegistry, Clock clock, ConfigSettings configSettings, String directoryPath, long maxBytes, int maxFiles) {
        DiskCache diskCache = new DiskCache(executorRegistry, clock, configSettings, directoryPath, maxBytes, maxFiles);
        executorRegistry.executeOn(new ScanRunnable(diskCache), ExecutorType.BACKGROUND_THREADPOOL);
        return diskCache;
    }

    private final long now() {
        return this.clock.currentTimeMillis();
    }

    /**
     * Returns null for a null name or a missing directory, which callers treat as a miss or a
     * failed put. Otherwise it joins the directory's absolute path and the name with the platform
     * separator.
     */
    private String resolveFile(String str) {
        if (str == null || !this.directory.exists()) {
            return null;
        }
        String absolutePath = this.directory.getAbsolutePath();
        String separator = File.separator;
        StringBuilder sb = new StringBuilder(absolutePath.length() + separator.length() + str.length());
        sb.append(absolutePath);
        sb.append(separator);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Maps a key to its current file name, or to null when the key is not indexed.
     */
    private String resolvePath(String str) {
        Long timestamp;
        if (str == null || (timestamp = this.entryTimestamps.get(str)) == null) {
            return null;
        }
        return buildName(str, timestamp.longValue());
    }

    // File names have the form "<key>_<timestamp>".
    private static Map.Entry<String, Long> parseEntry(String str) {
        // Keys that contain an underscore split into more than two parts and are rejected. For
        // example, ab_5 gives (ab, 5), while a_b_5 gives null.
        String[] split = str.split("_");
        if (split.length != 2) {
            return null;
        }
        try {
            return new AbstractMap.SimpleImmutableEntry<>(split[0], Long.valueOf(Long.parseLong(split[1])));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String keyFromName(String str) {
        Map.Entry<String, Long> parseEntry = parseEntry(str);
        if (parseEntry == null) {
            return null;
        }
        return parseEntry.getKey();
    }

    /**
     * Names that cannot be parsed stay out of the index, although scanDirectory still counts them
     * in the totals.
     */
    private final void indexEntry(String str) {
        Map.Entry<String, Long> parseEntry = parseEntry(str);
        if (parseEntry != null) {
            this.entryTimestamps.put(parseEntry.getKey(), parseEntry.getValue());
        }
    }

    private final void removeIndex(String str) {
        String keyFromName = keyFromName(str);
        if (keyFromName != null) {
            this.entryTimestamps.remove(keyFromName);
        }
    }

    /**
     * Lowers the in-use count for a path and removes the entry when it reaches 1, so evict treats
     * the path as free. An unknown path changes nothing.
     */
    synchronized void release(String str) {
        if (str == null) {
            return;
        }
        Integer num = this.entryCounts.get(str);
        if (num == null) {
            this.entryCounts.remove(str);
        } else if (num.intValue() == 1) {
            this.entryCounts.remove(str);
        } else if (num.intValue() > 1) {
            this.entryCounts.put(str, Integer.valueOf(num.intValue() - 1));
        }
    }

    /**
     * Takes a key, not a path. Age is measured from the timestamp in the file name, which is set
     * by put, so the touch below changes only the eviction order, not expiry. Expired files remain
     * on disk until a trim removes them. For example, with maxAgeDays 7 a file stamped 8 days ago
     * returns false.
     */
    public final synchronized boolean getFile(String str) {
        String path = getPath(str);
        if (path == null) {
            return false;
        }
        try {
            acquire(path);
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            if (file.length() == 0) {
                return false;
            }
            Long timestamp = this.entryTimestamps.get(str);
            if (timestamp != null && timestamp.longValue() < this.clock.currentTimeMillis() - maxAgeMillis()) {
                return false;
            }
            // Touching the file moves it to the young end of the eviction order.
            file.setLastModified(now());
            return true;
        } finally {
            release(path);
        }
    }

    /**
     * Counts nest, so each acquire needs a matching release. Null paths are ignored.
     */
    synchronized void acquire(String str) {
        if (str == null) {
            return;
        }
        Integer num = this.entryCounts.get(str);
        if (num == null) {
            num = 1;
        } else {
            num = Integer.valueOf(num.intValue() + 1);
        }
        this.entryCounts.put(str, num);
    }

    /**
     * Returns null when the key is not indexed or the directory is missing. It does not check that
     * the file exists.
     */
    public final synchronized String getPath(String str) {
        return resolveFile(resolvePath(str));
    }

    /**
     * The extra 21 characters cover the underscore plus up to 20 for a long, such as
     * -9223372036854775808.
     */
    private static String buildName(String str, long timestamp) {
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 21);
        sb.append(str);
        sb.append("_");
        sb.append(timestamp);
        return sb.toString();
    }

    /**
     * Stores the given file under the key, stamped with the current time. Returns false if the
     * directory is missing or the rename fails.
     */
    public synchronized boolean put(File file, String str) {
        // Makes sure the totals are set before they are adjusted below, in case the background
        // scan has not run yet.
        scanDirectory();
        long now = now();
        String resolveFile = resolveFile(buildName(str, now));
        if (resolveFile == null) {
            return false;
        }
        try {
            acquire(resolveFile);
            String path = getPath(str);
            // Replacing a key first deletes its older file and subtracts that file's size and
            // count.
            if (this.entryTimestamps.get(str) != null && path != null) {
                File oldFile = new File(path);
                adjustCounts(-1, -oldFile.length());
                oldFile.delete();
            }
            File newFile = new File(resolveFile);
            if (!file.renameTo(newFile)) {
                file.getAbsolutePath();
                return false;
            }
            // The index is updated only after a successful rename, so it points only at files that
            // were moved in.
            this.entryTimestamps.put(str, Long.valueOf(now));
            // Matches lastModified to the stamp in the name, so a new entry starts as the youngest
            // for eviction.
            newFile.setLastModified(now);
            adjustCounts(1, newFile.length());
            // The trim cannot start until this synchronized call returns, because trimIfNeeded
            // locks the same instance.
            this.executor.executeOn(new TrimRunnable(this), ExecutorType.BACKGROUND_THREADPOOL);
        } finally {
            release(resolveFile);
        }
        return true;
    }

    /**
     * Read from config on every call, so changes to the age limit apply to later checks. For
     * example, 2 days gives 172800000 ms.
     */
    private final long maxAgeMillis() {
        return TimeUnit.DAYS.toMillis(this.configProvider.getCacheSettings().maxAgeDays);
    }

    /**
     * Totals are rebuilt only while either is negative; after that, put and deleteFile keep them
     * up to date. Only regular files are counted, and a null listing leaves both totals at zero.
     */
    final synchronized void scanDirectory() {
        if (this.fileCount < 0) {
            this.totalBytes = -1L;
        }
        if (this.totalBytes < 0) {
            this.fileCount = 0;
            this.totalBytes = 0L;
            File[] listFiles = this.directory.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isFile()) {
                        adjustCounts(1, file.length());
                        indexEntry(file.getName());
                    }
                }
            }
        }
    }

    /**
     * Callers pass negatives to subtract; for example, deleting a 4096-byte file passes (-1,
     * -4096).
     */
    private void adjustCounts(int fileDelta, long byteDelta) {
        this.fileCount += fileDelta;
        this.totalBytes += byteDelta;
    }

    /**
     * Does nothing while both totals are within limits. Exceeding either one trims toward half of
     * both. For example, with maxBytes 10 MB and 11 MB stored, eviction aims for 5 MB and half of
     * maxFiles.
     */
    final synchronized void trimIfNeeded() {
        if (this.totalBytes <= this.maxBytes) {
            int count = this.fileCount;
            if (count <= this.maxFiles) {
                return;
            }
        }
        evict(this.lowWaterBytes, this.lowWaterFiles, true);
    }

    // Deletes the oldest files that are not in use until both targets are met.
    private void evict(long targetBytes, int targetFiles, boolean timeLimited) {
        File[] listFiles = this.directory.listFiles();
        if (listFiles == null) {
            return;
        }
        FileByAge[] fileByAgeArr = new FileByAge[listFiles.length];
        for (int i = 0; i < listFiles.length; i++) {
            fileByAgeArr[i] = new FileByAge(listFiles[i]);
        }
        // The oldest snapshot comes first, so the least recently touched files are tried first.
        Arrays.sort(fileByAgeArr);
        long startMillis = this.clock.elapsedRealtime();
        for (int i = 0; i < listFiles.length; i++) {
            File file = fileByAgeArr[i].file;
            if (file.isFile()) {
                // A file with an in-use count is skipped whatever its age, and skipping does not
                // trigger the target check.
                if (this.entryCounts.containsKey(file.getAbsolutePath())) {
                    file.getAbsolutePath();
                    this.entryCounts.get(file.getAbsolutePath());
                } else {
                    // Totals change only on a successful delete, so a failed delete leaves them as
                    // they were and the loop moves on.
                    if (deleteFile(file)) {
                        file.getName();
                    } else {
                        file.getName();
                    }
                    if (this.totalBytes <= targetBytes && this.fileCount <= targetFiles) {
                        return;
                    }
                    // After the budget runs out, the pass still keeps deleting until the totals
                    // fall under the hard limits.
                    if (timeLimited && this.clock.elapsedRealtime() - startMillis > this.timeBudgetMillis) {
                        if (this.totalBytes <= this.maxBytes && this.fileCount <= this.maxFiles) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the length before deleting, because a deleted file reports 0. Dropping the index entry
     * by file name makes later getFile calls for that key miss.
     */
    private final boolean deleteFile(File file) {
        long length = file.length();
        if (!file.delete()) {
            return false;
        }
        adjustCounts(-1, -length);
        removeIndex(file.getName());
        return true;
    }
}
