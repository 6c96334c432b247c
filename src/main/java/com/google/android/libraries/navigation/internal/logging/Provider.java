/*
 * ServiceComponent that hands out a ControllerSource through getSession.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;

public interface Provider extends ServiceComponent {
   ControllerSource getSession();
}
