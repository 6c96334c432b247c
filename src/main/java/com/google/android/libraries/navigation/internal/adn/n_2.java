/*
 * Cursor over j_2's sub_styles_style_table: next() returns the shared bb view from i(index) and
 * advances, hasNext() compares with h.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class n_2 extends br {

  private final j_2 b;

  private int a = 0;

  n_2(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final bb b() {
    return b.i(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.h.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
