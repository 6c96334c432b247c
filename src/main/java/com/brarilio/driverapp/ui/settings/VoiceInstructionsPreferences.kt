/*
 * Stores the voice-instructions toggle as a boolean preference, and reads are forced to false when
 * the isMarshmallow check on BuildInfo is true.
 */
package com.brarilio.driverapp.ui.settings

import com.brarilio.driverapp.analytics.BuildInfo
import com.brarilio.driverapp.util.PreferenceStore

class VoiceInstructionsPreferences(
    private val sharedPreferencesHelper: PreferenceStore,
    private val osVersionHelper: BuildInfo
) {
    companion object {
        const val KEY_PREF_IS_VOICE_INSTRUCTIONS_ENABLED = "PREF_KEY_IS_VOICE_INSTRUCTIONS_ENABLED"
    }

    /**
     * The default is false, so the feature stays off until it is set, and the preference is read
     * only when the isMarshmallow check is false.
     */
    fun isVoiceInstructionsEnabled() =
        !osVersionHelper.isMarshmallow && sharedPreferencesHelper.getBoolean2(
            KEY_PREF_IS_VOICE_INSTRUCTIONS_ENABLED,
            false
        )

    fun setVoiceInstructionsEnabled(enabled: Boolean) {
        sharedPreferencesHelper.putBoolean(KEY_PREF_IS_VOICE_INSTRUCTIONS_ENABLED, enabled)
    }
}
