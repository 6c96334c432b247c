/*
 * Holds an immutable list of alert reasons, each wrapped in SerializableProto to suit this
 * Serializable class, together with a traffic style. Equality and hashing use both fields.
 */
package com.google.android.libraries.navigation.internal.transit2;

import com.google.android.libraries.navigation.internal.navevents2.AlertReason;
import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;
import com.google.android.libraries.navigation.internal.traffic2.TrafficStyle;
import com.google.android.libraries.navigation.internal.util.Equality;

import java.io.Serializable;
import java.util.Arrays;

public final class TransitOptions implements Serializable {
    private final FrozenList<SerializableProto<AlertReason>> reasons;
    private final TrafficStyle style;

    static {
        new TransitOptions();
    }

    /**
     * Defaults to no reasons and the TRANSIT_AUTO style.
     */
    public TransitOptions() {
        this.reasons = FrozenList.empty();
        this.style = TrafficStyle.TRANSIT_AUTO;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once; any other TransitOptions must match on both reasons
        // and style.
        if (this != o) {
            if (o instanceof TransitOptions) {
                TransitOptions p = (TransitOptions) o;
                return Equality.equal(this.reasons, p.reasons) && Equality.equal(this.style, p.style);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.reasons, this.style});
    }

    public TransitOptions(FrozenList<AlertReason> items, TrafficStyle mode) {
        // wrapAll wraps each AlertReason in SerializableProto and collects the results through the
        // new ListBuilder; the result is cast to FrozenList to fit the field's type.
        this.reasons = (FrozenList) SerializableProto.wrapAll(items, new ListBuilder());
        this.style = mode;
    }
}
