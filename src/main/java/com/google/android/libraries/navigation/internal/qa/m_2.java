/*
 * Immutable wrapper of one int, base, returned by aa's a and compared with any aa by that value;
 * for base 5, hashCode gives 1000003 XOR 5, which is 1000006.
 */
package com.google.android.libraries.navigation.internal.qa;

final class m_2 extends aa {
  private final int base;

  m_2(int base) {
    this.base = base;
  }

  @Override
  public int a() {
    return base;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof aa) {
      aa that = (aa) o;
      return this.base == that.a();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= base;
    return h$;
  }

  @Override
  public String toString() {
    return "Identifier{"
        + "base=" + base
        + "}";
  }

}
