/*
 * Holds either an ab value with OKAY status or, from the second constructor, a status other than
 * OKAY with no value; getValue passes the stored value through ak.a before returning it.
 */
package com.google.android.libraries.navigation.internal.vx;

import com.google.android.libraries.navigation.internal.navproto.al;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.zt.ak;

public class LookupResult {
    private final ab value;
    public final al.g_2.a status;

    public final ab getValue() {
        return ak.a(this.value);
    }

    public LookupResult(ab value2) {
        this.value = value2;
        this.status = al.g_2.a.OKAY;
    }

    public LookupResult(al.g_2.a status2) {
        ak.b(status2 != al.g_2.a.OKAY);
        this.value = null;
        this.status = status2;
    }
}
