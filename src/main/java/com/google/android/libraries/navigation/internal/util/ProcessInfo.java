package com.google.android.libraries.navigation.internal.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.libraries.navigation.internal.errors.Throwables;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/** Utility class for getting process related metadata. */
public class ProcessInfo {
    private static final Logger logger =
            Logger.forClassName("com/google/android/libraries/navigation/internal/oo/u");

    private static final Object lock = new Object();

    /**
     * The name is cached for the process lifetime. volatile makes the double-checked locking below
     * publish the value safely.
     */
    private static volatile String cachedProcessName = null;
    private final Context context;

    public ProcessInfo(Context context) {
        this.context = context;
    }

    /** Returns the full process name of the calling process. */
    public static String getProcessName(Context context) {
        // Only the first caller's context is used. That includes the "<?>" fallback, which is
        // non-null and so is cached as well.
        if (cachedProcessName == null) {
            synchronized (lock) {
                if (cachedProcessName == null) {
                    cachedProcessName = fetchProcessName(context);
                }
            }
        }
        return cachedProcessName;
    }

    private static String fetchProcessName(Context context) {
        // On API 28 and newer the platform returns the name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        try {
            // Any failure reading /proc, including errors that are not IOExceptions, falls back to
            // ActivityManager.
            return readProcessNameFromProc("/proc/");
        } catch (Throwable e) {
            return findProcessNameByPid(context);
        }
    }

    /**
     * Finds the process name by matching the pid of the calling process against the running
     * processes reported by the {@link ActivityManager}. Used as a fallback in case that is not
     * possible to find that information using the proc filesystem.
     */
    private static String findProcessNameByPid(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = getRunningProcesses(context);
        if (processes != null) {
            final int ourPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process != null && process.pid == ourPid) {
                    return process.processName;
                }
            }
        }

        // return an unknown process name.
        return "<?>";
    }

    /**
     * Returns {@code true} if our app is running in the foreground.
     *
     * @return {@code true} if our app is running in the foreground
     */
    public final boolean isAppInForeground() throws ProcessException {
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        return isProcessForeground(activityManager, context.getPackageName());
    }

    /**
     * Gets the time when the application was last updated.
     *
     * @return the time in milliseconds representing when the app was last updated.
     */
    public final long getLastUpdateTime() throws ProcessException {
        PackageInfo packageInfo;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package and a null PackageInfo are both reported as the same
            // ProcessException.
            throw new ProcessException("Package not found in PackageManager");
        }
        if (packageInfo == null) {
            throw new ProcessException("Package not found in PackageManager");
        }
        return packageInfo.lastUpdateTime;
    }

    /**
     * Checks if process is running in the foreground.
     *
     * @param activityManager activity manager
     * @param processName text to look for in the names of the running processes
     * @throws ProcessException if {@code processName} can't be found in the list of running
     *     processes
     */
    private static boolean isProcessForeground(
            ActivityManager activityManager, String processName) throws ProcessException {
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (RunningAppProcessInfo appProcess : appProcesses) {
                // This is a substring match, so the package name also matches its ":suffix"
                // processes. The first match in the list decides, and both foreground and visible
                // importance count.
                if (appProcess.processName.contains(processName)) {
                    return appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            || appProcess.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
        }

        // Unknown process or may be about to die.
        throw new ProcessException("Process not found in running list");
    }

    /**
     * Gets the list of currently-running processes.
     *
     * @return a list of running processes.
     */
    private static List<RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService("activity");
        // Returns null when the service is unavailable, or whatever getRunningAppProcesses()
        // gives, which may itself be null.
        return manager != null ? manager.getRunningAppProcesses() : null;
    }

    /**
     * Reads the process name from the file {@code <procPath><pid>/cmdline}.
     *
     * @param procPath the path to the proc directory
     */
    private static String readProcessNameFromProc(String procPath) throws IOException {
        final int pid = android.os.Process.myPid();
        // For example, "/proc/1234/cmdline" for pid 1234.
        String fileName = new StringBuilder(procPath).append(pid).append("/cmdline").toString();
        final BufferedReader reader = new BufferedReader(new FileReader(fileName));
        final String name;
        try {
            final String line = reader.readLine();
            if (line == null) {
                throw new IOException("Unexpected eof");
            }
            // cmdline separates arguments with NUL and readLine() stops only at a newline or EOF.
            // trim() strips trailing characters up to U+0020, which includes NUL.
            name = line.trim();
        } catch (Throwable e) {
            try {
                // The reader is closed on failure, any close error is attached as suppressed, and
                // the original error is rethrown.
                reader.close();
            } catch (Throwable closeError) {
                Throwables.addSuppressed(e, closeError);
            }
            throw e;
        }
        reader.close();
        return name;
    }

    /** Exception class that specifies there was an issue accessing process information. */
    public static final class ProcessException extends Exception {
        public ProcessException(String cause) {
            super(cause);
        }
    }
}
