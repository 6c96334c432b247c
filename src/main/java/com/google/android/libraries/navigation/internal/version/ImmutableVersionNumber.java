/*
 * Holds a three-part version number that is fixed at construction. It has value equality against
 * any VersionNumber and a hash built from the same three parts.
 */
package com.google.android.libraries.navigation.internal.version;

/**
 * An immutable version number made of major, minor and micro parts.
 */
final class ImmutableVersionNumber extends VersionNumber {
  private final int major;
  private final int minor;
  private final int micro;

  ImmutableVersionNumber(int major, int minor, int micro) {
    this.major = major;
    this.minor = minor;
    this.micro = micro;
  }

  @Override
  public int getMajor() {
    return this.major;
  }

  @Override
  public int getMinor() {
    return this.minor;
  }

  @Override
  public int getMicro() {
    return this.micro;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
      // Any VersionNumber implementation compares equal when its three getters return the same
      // major, minor and micro values. For example, 10.62.0 equals another 10.62.0 regardless of
      // its class.
      if (o instanceof VersionNumber) {
        VersionNumber that = (VersionNumber) o;
        return (this.major == that.getMajor())
         && (this.minor == that.getMinor())
         && (this.micro == that.getMicro());
      }
      return false;

  }

  @Override
  public int hashCode() {
    // Each part is mixed in order by multiplying by 1000003 and then XORing, so swapping parts, as
    // in 1.2.3 versus 3.2.1, generally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= major;
    h$ *= 1000003;
    h$ ^= minor;
    h$ *= 1000003;
    h$ ^= micro;
    return h$;
  }
}
