/*
 * Holds a projected map point with an optional rotation and the mode that rotation is measured in.
 * It is built either from a decoded proto through a Projection or from a bare point. A rotation
 * counts as absent when it is NaN, or when it is zero in SCREEN_RELATIVE mode; hasRotation applies
 * that rule, and toString prints the rotation fields only when it holds. The position reference is
 * final, so copyFrom overwrites the point's coordinates in place, and any other holder of that
 * IntPoint sees the change.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Projection;
import com.google.android.libraries.navigation.internal.protos.AbsolutePositionProto;
import com.google.android.libraries.navigation.internal.protos.PositionProto;

import java.io.IOException;

public final class AbsolutePosition {
    public final IntPoint position;
    public RelativeMode rotationMode;
    /**
     * Degrees; fromPosition sets NaN here to mean no rotation at all.
     */
    public float rotation;

    public AbsolutePosition(IntPoint p, RelativeMode mode, float rotation) {
        this.position = p;
        this.rotationMode = mode;
        this.rotation = rotation;
    }

    public final void copyFrom(AbsolutePosition from) {
        this.position.set(from.position);
        this.rotationMode = from.rotationMode;
        this.rotation = from.rotation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class clazz = o.getClass();
        if (AbsolutePosition.class != clazz) {
            return false;
        }
        AbsolutePosition other = (AbsolutePosition) o;
        if (this.rotationMode != other.rotationMode) {
            return false;
        }
        if (this.position == null) {
            if (other.position != null) {
                return false;
            }
        } else if (!this.position.equals(other.position)) {
            return false;
        }
        // Comparing bit patterns makes two NaN rotations equal but 0.0 and -0.0 unequal, which
        // matches hashCode's use of the same bits.
        return Float.floatToIntBits(this.rotation) == Float.floatToIntBits(other.rotation);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null rotationMode, because its hashCode is called directly, while equals
        // only compares it by reference.
        int hashCode = this.rotationMode.hashCode();
        IntPoint position = this.position;
        return ((((hashCode + 31) * 31) + (position == null ? 0 : position.hashCode())) * 31) + Float.floatToIntBits(this.rotation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbsolutePosition{position=");
        sb.append(String.valueOf(this.position));
        if (hasRotation()) {
            sb.append(", rotationMode=");
            sb.append(String.valueOf(this.rotationMode));
            sb.append(", rotation=");
            sb.append(this.rotation);
        }
        sb.append('}');
        return sb.toString();
    }

    public static AbsolutePosition fromProto(AbsolutePositionProto proto, Projection projection) throws IOException {
        PositionProto positionProto = proto.position;
        // A proto with no position falls back to the default PositionProto's location.
        IntPoint point = projection.toPoint((positionProto == null ? PositionProto.DEFAULT_INSTANCE : positionProto).location);
        // Without the flag the result is 0.0 in SCREEN_RELATIVE mode, which hasRotation reports as
        // absent but which equals does not treat as the NaN of fromPosition; with it, a stored 455
        // becomes 45.5 WORLD_RELATIVE.
        RelativeMode rotationMode = RelativeMode.SCREEN_RELATIVE;
        float rotation = 0.0f;
        // The rotation is only present when bit 4 is set; it is stored in tenths of a degree.
        if ((proto.bitField & 4) != 0) {
            rotationMode = RelativeMode.WORLD_RELATIVE;
            rotation = proto.rotation / 10.0f;
        }
        return new AbsolutePosition(point, rotationMode, rotation);
    }

    public final boolean hasRotation() {
        // Examples: NaN in any mode gives false, 0.0 SCREEN_RELATIVE gives false, 0.0
        // WORLD_RELATIVE gives true, 12.5 SCREEN_RELATIVE gives true.
        return !Float.isNaN(this.rotation) && (this.rotation != 0.0f || this.rotationMode != RelativeMode.SCREEN_RELATIVE);
    }

    public final void setRotation(float rotation, RelativeMode rotationMode) {
        this.rotationMode = rotationMode;
        this.rotation = rotation;
    }

    public static AbsolutePosition fromPosition(IntPoint p) {
        return new AbsolutePosition(p, RelativeMode.SCREEN_RELATIVE, Float.NaN);
    }
}
