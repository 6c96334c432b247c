/*
 * Immutable value holding three ah wrappers (an event id, an aa identifier and an Integer UI
 * type), exposed as x's accessors a, b and c. Equality, hashing and the ImpressionReference text
 * form are all based on these three values.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.zt.ah;

final class j_2 extends x {
  private final ah<com.google.android.libraries.navigation.internal.pz.a> eventId;
  private final ah<aa> identifier;
  private final ah<Integer> uiType;

  j_2(ah<com.google.android.libraries.navigation.internal.pz.a> eventId, ah<aa> identifier, ah<Integer> uiType) {
    // Each argument is checked in turn, and a null one throws NullPointerException naming that
    // field, so the accessors never return null and equals and hashCode need no null guards.
    if (eventId == null) {
      throw new NullPointerException("Null eventId");
    }
    this.eventId = eventId;
    if (identifier == null) {
      throw new NullPointerException("Null identifier");
    }
    this.identifier = identifier;
    if (uiType == null) {
      throw new NullPointerException("Null uiType");
    }
    this.uiType = uiType;
  }

  @Override
  public ah<com.google.android.libraries.navigation.internal.pz.a> a() {
    return eventId;
  }

  @Override
  public ah<aa> b() {
    return identifier;
  }

  @Override
  public ah<Integer> c() {
    return uiType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through x's accessors, rather than another j_2's fields, lets this equal any x
    // whose a, b and c return equal values.
    if (o instanceof x) {
      x that = (x) o;
      return this.eventId.equals(that.a())
          && this.identifier.equals(that.b())
          && this.uiType.equals(that.c());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value is multiplied by 1000003 and XORed with each field's hash in field order,
    // so the same three values in a different order give a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eventId.hashCode();
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    h$ *= 1000003;
    h$ ^= uiType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ImpressionReference{"
        + "eventId=" + eventId + ", "
        + "identifier=" + identifier + ", "
        + "uiType=" + uiType
        + "}";
  }

}
