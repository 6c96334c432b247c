/*
 * Adapts a FileNameMatcher to java.io.FilenameFilter by passing only the file name to it and
 * ignoring the directory argument.
 */
package com.google.android.libraries.navigation.internal.resources2;

import java.io.File;
import java.io.FilenameFilter;

final class DelegatingFilenameFilter implements FilenameFilter {
   private final FileNameMatcher delegate;

   DelegatingFilenameFilter(FileNameMatcher delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean accept(File dir, String name) {
      return this.delegate.matches(name);
   }
}
