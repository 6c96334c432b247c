/*
 * Value type that holds a label's point anchor and polyline anchor, either of which may be null.
 * equals compares against any bd through its a() and b() accessors, so it can match other bd
 * implementations, not only LabelPosition. hashCode mixes both fields in the same null-aware way,
 * so equal LabelPositions get the same hash.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LabelPosition extends bd {

  private final com.google.android.libraries.navigation.internal.fu.b pointAnchor;

  private final com.google.android.apps.gmm.map.api.model.i_2 polylineAnchor;

  LabelPosition(com.google.android.libraries.navigation.internal.fu.b absolutePosition,
      com.google.android.apps.gmm.map.api.model.i_2 labelPath) {
    this.pointAnchor = absolutePosition;
    this.polylineAnchor = labelPath;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.fu.b a() {
    return this.pointAnchor;
  }

  @Override
  public final com.google.android.apps.gmm.map.api.model.i_2 b() {
    return this.polylineAnchor;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof bd) {
      bd pickTarget = (bd) obj;
      com.google.android.libraries.navigation.internal.fu.b absolutePosition = this.pointAnchor;
      // A null anchor only matches a null on the other side; a non-null anchor defers to its own
      // equals.
      if (absolutePosition != null ? absolutePosition.equals(pickTarget.a()) : pickTarget.a() == null) {
        com.google.android.apps.gmm.map.api.model.i_2 labelPath = this.polylineAnchor;
        if (labelPath != null ? labelPath.equals(pickTarget.b()) : pickTarget.b() == null) {
          return true;
        }
      }
    }
    return false;
  }

  public final int hashCode() {
    com.google.android.libraries.navigation.internal.fu.b absolutePosition = this.pointAnchor;
    // A null field adds 0. With both null the result is (0 ^ 1000003) * 1000003 ^ 0.
    int hashCode = (absolutePosition == null ? 0 : absolutePosition.hashCode()) ^ 1000003;
    com.google.android.apps.gmm.map.api.model.i_2 labelPath = this.polylineAnchor;
    return (hashCode * 1000003) ^ (labelPath != null ? labelPath.hashCode() : 0);
  }

  public final String toString() {
    String valueOf = String.valueOf(this.pointAnchor);
    String valueOf2 = String.valueOf(this.polylineAnchor);
    // 48 is the combined length of the three literal pieces (28 + 19 + 1), so the builder is sized
    // exactly.
    StringBuilder sb = new StringBuilder(valueOf.length() + 48 + valueOf2.length());
    sb.append("LabelPosition{pointPosition=");
    sb.append(valueOf);
    sb.append(", polylinePosition=");
    sb.append(valueOf2);
    sb.append("}");
    return sb.toString();
  }
}
