/*
 * Cursor over j_2's raster_style_table: next() returns the shared aw view from h(index) and
 * advances, hasNext() compares with g.b, and a() rewinds.
 */
package com.google.android.libraries.navigation.internal.adn;

final class k_2 extends br {

  private final j_2 b;

  private int a = 0;

  k_2(j_2 styleSheet) {
    this.b = styleSheet;
  }

  private final aw b() {
    return b.h(a++);
  }

  @Override
  public final void a() {
    a = 0;
  }

  @Override
  public final boolean hasNext() {
    return a < b.g.b;
  }

  @Override
  public final Object next() {
    return b();
  }
}
