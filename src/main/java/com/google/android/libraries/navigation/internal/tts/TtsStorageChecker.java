package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/** Tests whether local storage has space and whether audio files hold usable WAV data. */
public class TtsStorageChecker {
  private static final com.google.android.libraries.navigation.internal.zx.b log =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ra/s");
  private final Application application;
  private static final byte[] silenceBuffer =
      new byte[65536]; // All zeros; compared against the start of the audio data.

  public TtsStorageChecker(Application application) {
    this.application = application;
  }

  private StatFs createStatFs() throws IllegalArgumentException {
    String path = this.application.getFilesDir().getAbsolutePath();
    return new StatFs(path);
  }

  /**
   * Returns false if the file can't be read, has a short header, a bad WAV length or only silence;
   * files without a RIFF/WAVE header are accepted.
   */
  public boolean isValidAudio(File file) {
    try (FileInputStream maybeRiff = new FileInputStream(file)) {
      byte[] header = new byte[44];
      if (maybeRiff.read(header) != 44) {
        return false;
      }

      if (header[0] != 'R' || header[1] != 'I' || header[2] != 'F' || header[3] != 'F') {
        return true;
      }

      if (header[8] != 'W' || header[9] != 'A' || header[10] != 'V' || header[11] != 'E') {
        return true;
      }

      int maybeRiffLength =
          (header[40] & 0xff)
              | ((header[41] & 0xff) << 8)
              | ((header[42] & 0xff) << 16)
              | ((header[43] & 0xff) << 24);

      // Reject WAV files whose data length doesn't match the file size.
      if (maybeRiffLength <= 0 || maybeRiffLength + 44 != file.length()) {
        return false;
      }

      int silenceBytes = Math.min(maybeRiffLength, silenceBuffer.length);

      byte[] buffer = new byte[silenceBuffer.length];
      if (maybeRiff.read(buffer) != silenceBytes) {
        return false;
      }
      // Compare the audio data to an empty buffer; silence is rejected.
      if (Arrays.equals(buffer, silenceBuffer)) {
        return false;
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  /** Returns true if there's more than 512 KiB of space on the file system. */
  public final boolean hasEnoughSpace() {
    try {
      StatFs path = createStatFs();
      if (path == null) {
        return false;
      }
      long blockSize = path.getBlockSize();
      long freeBytes = blockSize * path.getAvailableBlocks();
      return freeBytes > 512 * 1024;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
}
