/*
 * Wraps DataLoader.load as a Runnable so create can run the first load on the executor instead of
 * the caller's thread.
 */
package com.google.android.libraries.navigation.internal.clientparams;

final class OwnerRunnable implements Runnable {
  private final DataLoader owner;

  @Override // java.lang.Runnable
  public final void run() {
    owner.load();
  }

  private OwnerRunnable(DataLoader loader) {
    this.owner = loader;
  }

  static Runnable create(DataLoader dataLoader) {
    return new OwnerRunnable(dataLoader);
  }
}
