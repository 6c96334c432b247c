/*
 * Gives a FloatingWidgetLayoutController its voice-instruction preferences by writing the object
 * straight into the controller's field.
 */
package com.brarilio.driverapp.ui.floatingwidget;

import com.brarilio.driverapp.ui.settings.VoiceInstructionsPreferences;

public final class FloatingWidgetInjector {
    public static void injectWidgetHost(
            FloatingWidgetLayoutController hostFragment, VoiceInstructionsPreferences voiceAlertUtils) {
        hostFragment.voiceAlertUtils = voiceAlertUtils;
    }
}
