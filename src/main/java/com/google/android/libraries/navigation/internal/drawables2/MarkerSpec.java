/*
 * Declares no members; implementing it adds no methods to a type.
 */
package com.google.android.libraries.navigation.internal.drawables2;

public interface MarkerSpec {
}
