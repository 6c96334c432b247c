/*
 * Extends bc with a(bc, boolean), which returns a boolean result.
 */
package com.google.android.libraries.navigation.internal.fk;

import com.google.android.libraries.navigation.internal.proto.bc;

public interface g_2 extends bc {
    boolean a(bc styleDescriptor, boolean flag);
}
