/*
 * Cursor over j_2's animation_table: next() returns the shared b view from o(index) and advances,
 * hasNext() compares with n.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class q extends br {

  private final j_2 b;

  private int a = 0;

  q(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final b b() {
    return b.o(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.n.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
