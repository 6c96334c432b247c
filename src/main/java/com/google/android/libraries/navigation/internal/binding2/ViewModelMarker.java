/*
 * Marker interface; ViewBinder treats key types that implement it as cacheable.
 */
package com.google.android.libraries.navigation.internal.binding2;

public interface ViewModelMarker {
}
