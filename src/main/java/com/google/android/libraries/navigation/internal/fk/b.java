/*
 * Combines t with the four no-argument methods of e_2, adding nothing.
 */
package com.google.android.libraries.navigation.internal.fk;

import com.google.android.libraries.navigation.internal.proto.t;

public interface b extends t, e_2 {
}
