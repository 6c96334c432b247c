/*
 * Holds a non-null pair, a bb.d tie point and an ay.a justification, and returns them through ab's
 * accessors. equals and hashCode use both values, so instances work as map or set keys.
 */
package com.google.android.libraries.navigation.internal.fu;

final class k_2 extends ab {

  private final com.google.android.libraries.navigation.internal.adm.bb.d a;
  private final com.google.android.libraries.navigation.internal.adm.ay.a b;

  k_2(
      com.google.android.libraries.navigation.internal.adm.bb.d tiePoint, com.google.android.libraries.navigation.internal.adm.ay.a justification) {
    // Both values are checked here, so the accessors, equals and hashCode never see null.
    if (tiePoint == null) {
      throw new NullPointerException("Null tiePoint");
    }
    this.a = tiePoint;
    if (justification == null) {
      throw new NullPointerException("Null justification");
    }
    this.b = justification;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adm.bb.d a() {
    return this.a;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adm.ay.a b() {
    return this.b;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ab, not only k_2, and compares through its accessors.
    if (o instanceof ab) {
      ab that = (ab) o;
      return this.a.equals(that.a()) && this.b.equals(that.b());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both hashes with the odd multiplier 1000003 so that swapping the two values changes
    // the result.
    return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
  }
}
