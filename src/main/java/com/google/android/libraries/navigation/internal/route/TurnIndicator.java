/*
 * Holds a lane turn type plus a mirrored flag, renders it as a single arrow character, and carries
 * it across Android parcels. fromProto returns null when the type bit is unset and maps an unknown
 * type number to STRAIGHT. writeToParcel stores the type number and then the mirrored flag as
 * ints, and the parcel constructor reads them back in that order.
 */
package com.google.android.libraries.navigation.internal.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.libraries.navigation.internal.navevents2.LaneTurn;

public class TurnIndicator
implements Parcelable {
    public static final Parcelable.Creator<TurnIndicator> CREATOR = new TurnIndicatorCreator();
    public final LaneTurn.Type turnType;
    public final boolean mirrored;

    private TurnIndicator(LaneTurn.Type turnType, boolean mirrored) {
        this.turnType = turnType;
        this.mirrored = mirrored;
    }

    static TurnIndicator fromProto(LaneTurn turn) {
        if ((turn.bitField & 1) == 0) {
            return null;
        }
        LaneTurn.Type type = LaneTurn.Type.forNumber(turn.type);
        return new TurnIndicator(type == null ? LaneTurn.Type.STRAIGHT : type, turn.mirrored);
    }

    public String toString() {
        // Selects by enum ordinal, so reordering the type constants changes the output. The
        // mirrored flag picks the first arrow of each pair, and ordinals past 5 render a space.
        switch (this.turnType.ordinal()) {
            case 0: {
                return "\u2191";
            }
            case 1: {
                return this.mirrored ? "\u2197" : "\u2196";
            }
            case 2: {
                return this.mirrored ? "\u21b1" : "\u21b0";
            }
            case 3: {
                return this.mirrored ? "\u2198" : "\u2199";
            }
            case 4: {
                return this.mirrored ? "\u21b7" : "\u21b6";
            }
            case 5: {
                return this.mirrored ? "\u21bf" : "\u21be";
            }
        }
        return " ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(this.turnType == null ? -1 : this.turnType.number);
        parcel.writeInt(this.mirrored ? 1 : 0);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    TurnIndicator(Parcel parcel) {
        this.turnType = LaneTurn.Type.forNumber(parcel.readInt());
        this.mirrored = parcel.readInt() != 0;
    }
}
