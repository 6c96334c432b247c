/*
 * Combines s with d and e_2 of this package, adding no methods.
 */
package com.google.android.libraries.navigation.internal.fk;

import com.google.android.libraries.navigation.internal.proto.s;

public interface a extends s, d, e_2 {
}
