/*
 * Immutable pair of an int id and a long timestamp behind i_2.a; equals matches any i_2 holding
 * the same two values, not only another c.
 */
package com.google.android.libraries.navigation.internal.qc;

final class c extends i_2 {
  private final int a;
  private final long b;

  c(int veatId, long timestamp) {
    this.a = veatId;
    this.b = timestamp;
  }

  @Override
  public final int a() {
    return this.a;
  }

  @Override
  public final long b() {
    return this.b;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof i_2)) {
      return false;
    } else {
      i_2 other = (i_2) object;
      return this.a == other.a() && this.b == other.b();
    }
  }

  @Override
  public final int hashCode() {
    // Mixes the id with 1000003, then folds the 64-bit time into 32 bits by XORing its high and
    // low halves; equal a and b always give equal hashes, as equals requires.
    int h = this.a;
    h = (h ^ 1000003) * 1000003;
    long time = this.b;
    return h ^ (int) (time ^ time >>> 32);
  }
}
