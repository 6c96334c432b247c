/*
 * Cursor over j_2's annotation ranking table: next() returns the shared d view from l(index) and
 * advances, hasNext() compares with k.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class o_2 extends br {

  private final j_2 b;

  private int a = 0;

  o_2(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final d b() {
    return b.l(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.k.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
