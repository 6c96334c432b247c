/*
 * Manages files the app keeps in its external Pictures folder: a license photo under a fixed name
 * and a drive-screening video. Every lookup goes through getPicturesDir(), which yields null when
 * external storage isn't mounted or the folder can't be obtained. Callers turn that null into
 * false or a null return. getFileInDir() hands back a cleared path for a capture to write into.
 * saveLicenseCopy() copies an image in under the license name. getUriForFile() turns a file into a
 * content URI under the app's file-provider authority.
 */
package com.brarilio.driverapp.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class LicenseFileUtils {
  private static void copyFile(File source, File destination) throws IOException {
    // A missing source leaves the destination untouched. In saveLicenseCopy the destination was
    // just created empty, so the copy still reports true, and getLicensePath() then returns null
    // because the length is 0.
    if (!source.exists()) {
      return;
    }
    FileInputStream inputStream = new FileInputStream(source);
    FileChannel sourceChannel = inputStream.getChannel();
    FileOutputStream outputStream = new FileOutputStream(destination);
    FileChannel destinationChannel = outputStream.getChannel();
    if (sourceChannel != null) {
      // Copies the source's whole current size, starting at position 0, in one transferFrom call.
      destinationChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
    }
    if (sourceChannel != null) {
      sourceChannel.close();
    }
    destinationChannel.close();
  }

  public static void deleteIfExists(File file) {
    if (fileExists(file)) {
      file.delete();
    }
  }

  public static boolean deleteLicenseFile() {
    File picturesDir = getPicturesDir();
    if (picturesDir == null) {
      return false;
    }
    File file = new File(picturesDir, "example_account_driver_license.jpg");
    if (file.exists()) {
      // Returns delete()'s own result; a file that is already absent gives false.
      return file.delete();
    }
    return false;
  }

  public static boolean fileExists(File file) {
    return file != null && file.exists();
  }

  public static File getDriveScreeningFile() throws IOException {
    return getFileInDir("example_drive_screening.mp4");
  }

  /**
   * Deletes any old file of that name and creates no new one, so the caller gets a fresh path to
   * write to. Returns null when the Pictures folder is unavailable.
   */
  public static File getFileInDir(String fileName) throws IOException {
    File picturesDir = getPicturesDir();
    if (picturesDir == null) {
      return null;
    }
    File file = new File(picturesDir, fileName);
    if (file.exists()) {
      file.delete();
    }
    return file;
  }

  /**
   * Package name plus ".fileprovider". This must match a FileProvider authority declared for the
   * app, or FileProvider.getUriForFile fails.
   */
  public static String getFileProviderAuthority() {
    return DoorDashApp.getInstance().getPackageName() + ".fileprovider";
  }

  public static File getLicenseFile() throws IOException {
    return getFileInDir("example_account_driver_license.jpg");
  }

  public static String getLicensePath() {
    File picturesDir = getPicturesDir();
    if (picturesDir == null) {
      return null;
    }
    File file = new File(picturesDir, "example_account_driver_license.jpg");
    // A zero-length file counts as absent.
    if (!file.exists() || file.length() <= 0) {
      return null;
    }
    return file.getAbsolutePath();
  }

  private static File getPicturesDir() {
    File file;
    if (isExternalStorageMounted()) {
      try {
        file = DoorDashApp.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs() is ignored; it also returns false when the folder already exists.
        file.mkdirs();
      } catch (NullPointerException e) {
        Logger.logError(e);
        return null;
      }
    } else {
      file = null;
    }
    return file;
  }

  public static Uri getUriForFile(File file, Context context) {
    return FileProvider.getUriForFile(context, getFileProviderAuthority(), file);
  }

  private static boolean isExternalStorageMounted() {
    // "mounted" is the value of Environment.MEDIA_MOUNTED. Read-only storage reports a different
    // state, so it counts as unavailable.
    return "mounted".equals(Environment.getExternalStorageState());
  }

  public static boolean saveLicenseCopy(String sourcePath) {
    File picturesDir = getPicturesDir();
    if (picturesDir == null) {
      return false;
    }
    File file = new File(picturesDir, "example_account_driver_license.jpg");
    // Clears any earlier copy so that createNewFile() starts from an empty file.
    if (file.exists()) {
      file.delete();
    }
    try {
      file.createNewFile();
      copyFile(new File(sourcePath), file);
      return true;
    } catch (IOException e) {
      Logger.logError(e);
      return false;
    }
  }
}
