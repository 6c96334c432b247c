/*
 * Represents either an index range with no anchor, or a single LocationUpdate anchor with both
 * indexes set to -1. The two factories choose the form, and hasAnchor and isAnchorless always give
 * opposite answers.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.zt.ak;

public class RouteLeg {
    public final int end;
    public final int start;
    private final LocationUpdate anchor;

    public static RouteLeg ofAnchor(LocationUpdate anchor) {
        return new RouteLeg(anchor);
    }

    public final boolean hasAnchor() {
        return this.anchor != null;
    }

    public final boolean isAnchorless() {
        return this.anchor == null;
    }

    public static RouteLeg ofRange(int start, int end) {
        // The value start < end goes to ak.a before construction; for example, ofRange(2, 5) gives
        // start 2, end 5 and no anchor.
        ak.a(start < end);
        return new RouteLeg(start, end);
    }

    public final LocationUpdate getAnchor() {
        return ak.a(this.anchor);
    }

    private RouteLeg(int start, int end) {
        this.end = end;
        this.start = start;
        this.anchor = null;
    }

    private RouteLeg(LocationUpdate anchor) {
        this.anchor = ak.a(anchor);
        this.start = -1;
        this.end = -1;
    }
}
