/*
 * Deletes the disk cache directories for a context. getCacheDirs lists a diskcache folder under a
 * cache directory for each external files root, plus one under the internal cache directory. clean
 * then deletes each folder in that order.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;
import android.os.Build;

import com.google.android.libraries.navigation.internal.cleanup.ContextCleaner;
import com.google.android.libraries.navigation.internal.files.FileUtil;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.File;
import java.util.ArrayList;

public final class DiskCacheCleaner implements ContextCleaner {
   private static final Logger logger = Logger.forClassName("com/google/android/libraries/navigation/internal/xc/s");

   private static File[] getCacheDirs(Context context) {
      ArrayList dirs = new ArrayList(3);

      try {
         File filesDir;
         File cacheDir;
         // On API 19 and later the context can report several external storage volumes. An entry
         // is null when its volume is unavailable, which is why each one is checked. Older
         // versions expose a single directory.
         if (Build.VERSION.SDK_INT >= 19) {
            File[] externalDirs = context.getExternalFilesDirs((String)null);
            int count = externalDirs.length;

            for(int index = 0; index < count; ++index) {
               filesDir = externalDirs[index];
               if (filesDir != null) {
                  // The path is built as cache/diskcache under whatever FileUtil.resolveRoot
                  // returns for the files directory.
                  cacheDir = new File(FileUtil.resolveRoot(filesDir), "cache");
                  dirs.add(new File(cacheDir, "diskcache"));
               }
            }
         } else {
            filesDir = context.getExternalFilesDir((String)null);
            if (filesDir != null) {
               cacheDir = new File(FileUtil.resolveRoot(filesDir), "cache");
               dirs.add(new File(cacheDir, "diskcache"));
            }
         }
      } catch (RuntimeException e) {
         // Failures while reading external storage are ignored, so the internal cache entry below
         // is still added.
         ;
      }

      // The internal entry is always last, so the returned array holds at least one directory even
      // with no external storage.
      dirs.add(new File(context.getCacheDir(), "diskcache"));
      return (File[])dirs.toArray(new File[0]);
   }

   /** Makes up to two attempts to delete every disk cache directory. */
   @Override
   public void clean(Context context) {
      int attempts = 0;

      // If a delete throws, the directory list is rebuilt and deletion restarts from the first
      // directory. After the second failure the exception is dropped and clean returns normally.
      while(attempts < 2) {
         try {
            File[] cacheDirs = getCacheDirs(context);
            int count = cacheDirs.length;

            for(int index = 0; index < count; ++index) {
               File cacheDir = cacheDirs[index];
               FileUtil.delete(cacheDir);
            }

            // Returning here, after every directory is deleted, is the only way out of the loop
            // other than running out of attempts.
            return;
         } catch (RuntimeException e) {
            ++attempts;
         }
      }

   }
}
