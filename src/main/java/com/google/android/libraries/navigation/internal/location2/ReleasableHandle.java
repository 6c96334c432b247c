package com.google.android.libraries.navigation.internal.location2;

/** Holds a native pointer together with the {@link Releaser} that frees it. */
public final class ReleasableHandle {

  public long nativePtr;

  private Releaser releaser;

  public ReleasableHandle() {
    this.nativePtr = 0;
    this.releaser = null;
  }

  public ReleasableHandle(long nativePtr, Releaser releaser) {
    this.nativePtr = nativePtr;
    this.releaser = releaser;
  }

  /** Releases the currently held pointer and takes over the pointer of {@code that}. */
  public final void transferFrom(ReleasableHandle that) {
    if (this.nativePtr != 0 && this.releaser != null) {
      this.releaser.release(this.nativePtr);
      this.nativePtr = 0;
    }
    this.nativePtr = that.nativePtr;
    this.releaser = that.releaser;
    that.nativePtr = 0;
    that.releaser = null;
  }
}
