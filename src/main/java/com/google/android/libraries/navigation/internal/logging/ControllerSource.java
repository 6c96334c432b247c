/*
 * Adds to DescriptorSource a current Controller and a lookup by View.
 */
package com.google.android.libraries.navigation.internal.logging;

import android.view.View;

public interface ControllerSource extends DescriptorSource {
   Controller getController();
   Controller findController(View view);
}
