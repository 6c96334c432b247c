/*
 * Cursor over j_2's icon_style_table: next() returns the shared af view from k(index) and
 * advances, hasNext() compares with j.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class p extends br {

  private final j_2 b;

  private int a = 0;

  p(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final af b() {
    return b.k(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.j.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
