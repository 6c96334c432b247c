/*
 * Cursor over j_2's line_style_table: next() returns the shared am view from e(index) and
 * advances, hasNext() compares with d.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class v extends br {

  private final j_2 b;

  private int a = 0;

  v(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final am b() {
    return b.e(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.d.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
