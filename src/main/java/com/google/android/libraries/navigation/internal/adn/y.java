/*
 * Cursor over the ac entries of a z: next() returns z.a(index) and advances, hasNext() stops at
 * the count in z's a table, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class y extends br {

  private final z b;

  private int a = 0;

  y(z iconAnimation) {
    this.b = iconAnimation;
  }

  private final ac b() {
    return b.a(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.a.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
