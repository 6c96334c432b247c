/*
 * Receives NumberedType values through a single onUpdate method.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.codes.NumberedType;

public interface Observer2 {
   void onUpdate(NumberedType value);
}
