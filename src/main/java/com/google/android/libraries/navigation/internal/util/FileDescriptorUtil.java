/*
 * Reads two open-file counts from the Linux proc filesystem: the system-wide count from the first
 * field of file-nr, and this process's count as the number of entries in its own fd directory.
 * Each reader turns any failure into 0, so the public method gets both counts without handling
 * exceptions.
 */
package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Utils for recording the number file descriptors currently opened by the current process. */
public class FileDescriptorUtil {
    private static final Logger logger =
            Logger.forClassName("com/google/android/libraries/navigation/internal/oo/q");

    private static int readOpenFileCount() {
        BufferedReader reader = null;
        try {
            String fileName = "/proc/sys/fs/file-nr";
            reader = new BufferedReader(new FileReader(fileName));
            // readLine returns null on an empty file, and the resulting NullPointerException is
            // caught below, giving 0, as does a non-numeric field.
            String[] fdStats = reader
                                       .readLine()
                                       .trim()
                                       .split("\t");
            return Integer.parseInt(fdStats[0]);
        } catch (Exception e) {
            return 0;
        } finally {
            // Close runs on both success and failure, and a close error is dropped so it cannot
            // replace the count already returned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static int countOwnFileDescriptors() {
        final File file = new File("/proc/self/fd");
        try {
            // Each entry is one descriptor this process holds; listFiles gives null if the
            // directory can't be listed, and the exception that follows yields 0.
            return file.listFiles().length;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void logFileDescriptorStats(String tag) {
        final int globalFdCount = readOpenFileCount();
        final int processFdCount = countOwnFileDescriptors();
    }
}
