/*
 * s specialized to q0 ids and fo.b values; passed to b.a(q0, f_2).
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.apps.gmm.map.api.model.q0;

public interface f_2 extends s<q0, com.google.android.libraries.navigation.internal.fo.b> {
}
