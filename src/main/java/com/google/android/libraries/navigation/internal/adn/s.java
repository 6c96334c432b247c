/*
 * Cursor over j_2's label_style_table: next() returns the shared ag view from d(index) and
 * advances, hasNext() compares with c.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class s extends br {

  private final j_2 b;

  private int a = 0;

  s(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final ag b() {
    return b.d(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.c.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
