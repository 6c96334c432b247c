/*
 * Declares one getter through which implementers return their Descriptor.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

public interface HasDescriptor {
    Descriptor getDescriptor();
}
