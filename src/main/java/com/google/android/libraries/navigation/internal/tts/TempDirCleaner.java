/*
 * Runnable that TtsTempDirectory.initialize posts to a background pool to run its owner's
 * deleteOldDirs.
 */
package com.google.android.libraries.navigation.internal.tts;

/* package */
final class TempDirCleaner implements Runnable {

  private final TtsTempDirectory owner;

  /* package */
  TempDirCleaner(TtsTempDirectory owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.deleteOldDirs();
  }
}
