package com.google.android.libraries.navigation.internal.audio;

import android.os.Vibrator;

import com.google.android.libraries.navigation.internal.prompt.Prompt;
import com.google.android.libraries.navigation.internal.prompt.PromptType;
import com.google.android.libraries.navigation.internal.route.Directions;
import com.google.android.libraries.navigation.internal.route.GuidanceEvent;
import com.google.android.libraries.navigation.internal.route.LocationFix;

/**
 * A simple {@link VibrationStrategy} that selects a vibration pattern from the
 * prompt's {@link PromptType} and its {@link LocationFix}.
 */
final class VibrationPatternProvider implements VibrationStrategy {

    /**
     * Each pattern starts with a 0 ms off period, so vibration begins at once. The values then
     * alternate on and off in milliseconds. Here: 200 on, 300 off, 200 on, 300 off, 500 on, for
     * 1500 ms in total.
     */
    private static final long[] doublePulsePattern =
            new long[] {0, 200, 300, 200, 300, 500};

    private static final long[] reversedPattern =
            new long[] {0, 500, 300, 200, 300, 200};

    private static final long[] triplePulsePattern =
            new long[] {0, 200, 300, 200, 300, 200};

    private static final long[] errorPattern =
            new long[] {0, 1500, 500, 1500};

    private static final long[] singlePulsePattern = new long[] {0, 500};

    private final Vibrator vibrator;

    VibrationPatternProvider(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Retrieves a {@link VibrationPlayback} that uses the specified {@linkplain
     * Vibrator vibrator} to produce a vibration based on the type of the
     * specified {@code vibrate} prompt.
     */
    @Override
    public final AudioSession patternFor(Prompt vibrate) {

        // No vibration without a guidance event.
        GuidanceEvent prompt = vibrate.guidanceEvent;
        if (prompt == null) {
            return null;
        }

        // Select a vibration.
        long[] pattern = selectPattern(vibrate.type, prompt.getLocationFix());

        // Create the vibration playback.
        return new VibrationPlayback(vibrator, pattern);
    }

    /**
     * Gets the pattern for the given prompt {@code type} and {@code locationFix}.
     *
     * @param type a {@link PromptType}
     * @param locationFix a {@link LocationFix}, or null
     * @return an off/on pattern of millisecond durations
     */
    private static long[] selectPattern(PromptType type, LocationFix locationFix) {
        // ERROR takes precedence over any location fix.
        if (type == PromptType.ERROR) {
            return errorPattern;
        }
        // Return a single pulse if no turn is announced.
        if (locationFix == null || !Directions.shouldAnnounceTurn(locationFix.maneuver)) {
            return singlePulsePattern;
        } else {
            // Pick by side.
            switch (locationFix.side.ordinal()) {
                case 0:
                    return doublePulsePattern;
                case 1:
                    return reversedPattern;
                default:
                    return triplePulsePattern;
            }
        }
    }

    @Override
    public final void reset() {
    }
}
