/*
 * Runnable that, each time it runs, calls flush on the flusher of the BitmapLineController given
 * at construction.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

final class OwnerFlushTask implements Runnable {

  private final BitmapLineController owner;

  OwnerFlushTask(BitmapLineController owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.flusher.flush();
  }
}
