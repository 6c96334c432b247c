/*
 * Combines several AudioSession objects into one that plays them in order. Its activity, position
 * and type are all worked out from the child sessions. Playback goes through a new SequenceDriver,
 * which starts each child after the previous one reports through onFailed.
 */
package com.google.android.libraries.navigation.internal.audio;

public final class CompositeSource extends AudioSession {
    public final AudioSession[] sources;

    public CompositeSource(AudioSession[] sources) {
        this.sources = sources;
    }

    @Override
    public final boolean isActive() {
        // The result is true only if every child is active, so an empty array gives true. The loop
        // stops at the first false, so later children are not checked, and for a MediaPlayerSource
        // the check also prepares its player.
        for (AudioSession audioSource : sources) {
            if (!audioSource.isActive()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void stop() {
        for (AudioSession audioSource : sources) {
            audioSource.stop();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final long getPosition() {
        if (getAudioType() == SourceType.NON_AUDIO) {
            return -1L;
        }
        long j = 0;
        for (AudioSession audioSource : sources) {
            // Children that report -1 are skipped. For example, a 500 ms DelaySource, a 2000 ms
            // clip and a released player give 2500.
            if (audioSource.getPosition() != -1) {
                j += audioSource.getPosition();
            }
        }
        return j;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final SourceType getAudioType() {
        for (AudioSession audioSource : sources) {
            // The first child whose type is not NON_AUDIO sets the type for the whole group.
            if (audioSource.getAudioType() != SourceType.NON_AUDIO) {
                return audioSource.getAudioType();
            }
        }
        return SourceType.NON_AUDIO;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final void onEvent(LoadCallback callback) {
        // Each call makes a new driver that starts at the first child, and the return value of
        // playNext is ignored.
        new SequenceDriver(this, callback).playNext();
    }
}
