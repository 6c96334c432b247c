/*
 * The protected constructor always passes null to the constructor of s, and only subclasses can
 * call it.
 */
package com.google.android.libraries.navigation.internal.re;

import com.google.android.libraries.navigation.internal.location3.s;

@com.google.android.libraries.navigation.internal.mr.a
public class LocationSourceBase extends s {
    protected LocationSourceBase() {
        super(null);
    }
}
