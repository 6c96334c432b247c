package com.google.android.libraries.navigation.internal.to;

import android.graphics.drawable.Drawable;

/** Forwards the callbacks of the wrapped drawable to the owning {@link a}. */
final class c implements Drawable.Callback {
  private final a a;

  c(a owner) {
    this.a = owner;
  }

  @Override
  public final void invalidateDrawable(Drawable d) {
    // The drawable argument is ignored. The owner reports itself, so its callback never sees the
    // wrapped drawable.
    a.invalidateSelf();
  }

  @Override
  public final void scheduleDrawable(Drawable d, Runnable what, long when) {
    a.scheduleSelf(what, when);
  }

  @Override
  public final void unscheduleDrawable(Drawable d, Runnable what) {
    a.unscheduleSelf(what);
  }
}
