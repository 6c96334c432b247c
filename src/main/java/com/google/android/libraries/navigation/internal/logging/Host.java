/*
 * ServiceComponent that exposes a Session through getHost.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;

public interface Host extends ServiceComponent {
   Session getHost();
}
