/*
 * Abstract base for the be.a interface in which every method throws NoSuchMethodError, so any call
 * fails unless a subclass overrides it. Only the seven non-final methods (d, e, h, i, m, n and s)
 * can be overridden; calling any final one always throws. The static block calls ai.a.a with true
 * and then false when the class is first initialized.
 */
package com.google.android.libraries.navigation.internal.bc;

import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.z;

public abstract class BadgeBase implements com.google.android.libraries.navigation.internal.be.a {
  static {
    com.google.android.libraries.navigation.internal.ai.a.a(true);
    com.google.android.libraries.navigation.internal.ai.a.a(false);
  }

  @Override
  public final ag a() {
    // NoSuchMethodError is an Error, so a catch (Exception) around these calls does not catch it.
    throw new NoSuchMethodError();
  }

  @Override
  public final Boolean b() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Boolean c() {
    throw new NoSuchMethodError();
  }

  @Override
  public Boolean d() {
    throw new NoSuchMethodError();
  }

  @Override
  public ci.a e() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Boolean f() {
    throw new NoSuchMethodError();
  }

  @Override
  public final z g() {
    throw new NoSuchMethodError();
  }

  @Override
  public ag h() {
    throw new NoSuchMethodError();
  }

  @Override
  public Boolean i() {
    throw new NoSuchMethodError();
  }

  @Override
  public final z j() {
    throw new NoSuchMethodError();
  }

  @Override
  public final z k() {
    throw new NoSuchMethodError();
  }

  @Override
  public final String l() {
    throw new NoSuchMethodError();
  }

  @Override
  public af m() {
    throw new NoSuchMethodError();
  }

  @Override
  public Boolean n() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Float o() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Integer p() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Integer q() {
    throw new NoSuchMethodError();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.tm.d r() {
    throw new NoSuchMethodError();
  }

  @Override
  public Float s() {
    throw new NoSuchMethodError();
  }
}
