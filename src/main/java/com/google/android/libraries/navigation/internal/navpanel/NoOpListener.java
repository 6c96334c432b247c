/*
 * Empty ToggleListener that NavigationToggleState returns as both its primary and secondary
 * listener.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import com.google.android.libraries.navigation.internal.toggle.ToggleListener;

final class NoOpListener implements ToggleListener {}
