/*
 * Extends ci and declares no methods of its own.
 */
package com.google.android.libraries.navigation.internal.jr;

import com.google.android.libraries.navigation.internal.binding2.ci;

public interface h_2 extends ci {
}
