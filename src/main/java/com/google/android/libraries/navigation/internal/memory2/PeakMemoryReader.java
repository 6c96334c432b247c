/*
 * Reads this process's peak resident memory from the VmHWM line of /proc/self/status and returns
 * it in kilobytes as a double. getPeakMemoryKb reads the whole file and passes the text to
 * parsePeakMemoryKb. It turns read or parse failures into a logged -1.
 */
package com.google.android.libraries.navigation.internal.memory2;

import com.google.android.libraries.navigation.internal.diagnostics.LogArguments;
import com.google.android.libraries.navigation.internal.io.FileSources;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logging.StackSize;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeakMemoryReader {

  private static final Logger logger = Logger.forPath("com/google/android/libraries/navigation/internal/qu/a");

  /**
   * The constructor fixes this to /proc/self/status, so each reading describes the calling
   * process.
   */
  private final String statusFilePath;

  public PeakMemoryReader() {
    statusFilePath = "/proc/self/status";
  }

  /**
   * Returns the peak physical memory usage in kilobytes (kB), taken from the VmHWM entry in
   * /proc/self/status. Returns a negative number if no data is available.
   */
  public double getPeakMemoryKb() {
    String procStatus = "";
    try {
      File f = new File(statusFilePath);
      procStatus = new String(FileSources.asByteSource(f).read());
      double peakKb = parsePeakMemoryKb(procStatus);
      // A zero reading is logged along with the raw file text, but it is still returned.
      if (peakKb == 0.0) {
        Logger.severe.withStackTrace(StackSize.LARGE);
        LogArguments.add(procStatus);
      }
      return peakKb;
    } catch (IOException | IllegalArgumentException e) {
      Logger.severe.withStackTrace(StackSize.LARGE);
      LogArguments.add(e.getMessage());
      LogArguments.add(procStatus);
      return -1;
    }
  }

  private static double parsePeakMemoryKb(String procStatus) {
    // Matches text such as "VmHWM:    52340 kB" and captures 52340, which becomes 52340.0; a
    // missing line throws, and getPeakMemoryKb maps that to -1.
    Pattern pattern = Pattern.compile("VmHWM:\\s*(\\d+)\\s*kB");
    Matcher matcher = pattern.matcher(procStatus);
    if (!matcher.find()) {
      throw new IllegalArgumentException("invalid proc status");
    }
    return Double.parseDouble(matcher.group(1));
  }
}
