/*
 * Declares an empty class whose only content is the ScopeMarker annotation.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class NavigationResultMarker {
}
