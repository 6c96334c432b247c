/*
 * Empty class marked with ScopeMarker; it declares no fields or methods.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class ApiSurface {
}
