/*
 * Read access to Descriptor2 values: a first, a second, and the full list.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.diagnostics2.Descriptor2;

import java.util.List;

public interface DescriptorSource {
   Descriptor2 getFirst();

   Descriptor2 getSecond();

   List<Descriptor2> getAll();
}
