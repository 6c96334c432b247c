/*
 * Exposes two Android string resource ids, for spoken rerouting and no-longer-navigating prompts,
 * as constants.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.R;

public final class SpeechStrings {
    public static final int REROUTING_STRING_ID = R.string.DA_SPEECH_CURRENTLY_REROUTING;
    public static final int NO_LONGER_NAVIGATING_STRING_ID = R.string.DA_SPEECH_NO_LONGER_IN_NAVIGATION;
}
