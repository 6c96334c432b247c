/*
 * Empty interface, so implementing it requires no methods at all.
 */
package com.google.android.libraries.navigation.internal.marker4;

public interface Marker {

}
