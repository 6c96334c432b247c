/*
 * Extends af with one setter taking a pv.d, one taking a cp, and r() returning an ah of cp.
 */
package com.google.android.libraries.navigation.internal.fk;

import com.google.android.libraries.navigation.internal.proto.af;
import com.google.android.libraries.navigation.internal.labels.cp;
import com.google.android.libraries.navigation.internal.zt.ah;

public interface d extends af {
    void a(com.google.android.libraries.navigation.internal.pv.d defaultToken);

    void a(cp state);

    ah<cp> r();
}
