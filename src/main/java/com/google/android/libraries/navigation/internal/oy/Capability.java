/*
 * Pairs an integer ID with an Android Intent built from a di proto entry. fromProto returns null
 * unless bits 0x1 and 0x2 of config.a are both set. Equality and hashing use the ID and
 * Intent.filterEquals/filterHashCode, so two capabilities differing only in intent extras compare
 * equal.
 */
package com.google.android.libraries.navigation.internal.oy;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.routing2.di;
import com.google.android.libraries.navigation.internal.zt.ae;

/** A single capability declared in the settings. */
final class Capability {

  public final int capabilityId;

  public final Intent intent;

  private Capability(int capabilityId, Intent intent) {
    this.capabilityId = capabilityId;
    this.intent = intent;
  }

  /** Validate and create a declared Capability. */
  public static Capability fromProto(di config) {
    // An entry lacking either flag bit yields null; callers such as parseCapabilities drop those
    // entries.
    if ((config.a & 1) == 0) {
      return null;
    }
    int capabilityId = config.b;
    if ((config.a & 2) == 0) {
      return null;
    }
    com.google.android.libraries.navigation.internal.ady.d intentProto = config.c;
    // A null intent message is replaced by ady.d.g before conversion, so ou.a.a never receives
    // null here.
    if (intentProto == null) {
      intentProto = com.google.android.libraries.navigation.internal.ady.d.g;
    }
    Intent intent = com.google.android.libraries.navigation.internal.ou.a.a(intentProto);
    return new Capability(capabilityId, intent);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Capability)) {
      return false;
    }
    Capability other = (Capability) o;
    return (this.capabilityId == other.capabilityId)
        && this.intent.filterEquals(other.intent);
  }

  @Override
  public int hashCode() {
    // Built from the same intent fields that filterEquals compares, so equal capabilities get
    // equal hashes.
    return intent.filterHashCode() * 37 + capabilityId;
  }

  @Override
  public String toString() {
    return ae.a(this)
        .a("capabilityId", capabilityId)
        .a("intent", intent)
        .toString();
  }
}
