/*
 * Cursor over j_2's area_style_table: next() returns the shared c view from c(index) and advances,
 * hasNext() compares with b.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class t extends br {

  private final j_2 b;

  private int a = 0;

  t(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final c b() {
    return b.c(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.b.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
