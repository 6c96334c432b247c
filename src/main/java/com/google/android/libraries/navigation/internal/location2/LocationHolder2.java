/*
 * Wraps a single value of a type bounded by o_2 so it can be compared, hashed and printed as one
 * unit; the value is fixed at construction and readable both as a public final field and through
 * getLocation().
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.location2.o_2;
import com.google.android.libraries.navigation.internal.zt.ae;
import com.google.android.libraries.navigation.internal.zt.af;

import java.util.Arrays;

public class LocationHolder2<T extends o_2> {
    public final T location;

    public LocationHolder2(final T location) {
        super();
        this.location = location;
    }

    public T getLocation() {
        return this.location;
    }

    @Override
    public boolean equals(final Object o) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // LocationHolder2 even when both wrap the same location.
        return o != null && o.getClass().equals(this.getClass()) && af.a(this.location, ((LocationHolder2) o).location);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                this.location
        });
    }

    @Override
    public String toString() {
        return ae.a(this).a("location", this.getLocation()).toString();
    }
}
