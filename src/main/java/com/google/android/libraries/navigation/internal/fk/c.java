/*
 * Combines r with the four no-argument methods of e_2, adding nothing.
 */
package com.google.android.libraries.navigation.internal.fk;

import com.google.android.libraries.navigation.internal.proto.r;

public interface c extends r, e_2 {
}
