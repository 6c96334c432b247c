package com.google.android.libraries.navigation.internal.audio;

/** Plays the sources of a composite one after another. */
final class SequenceDriver implements LoadCallback {
    /**
     * The position of the next child to start. It begins at 0 and only increases, so each child is
     * started at most once per driver.
     */
    private int index;
    private final CompositeSource composite;
    private final LoadCallback listener;

    public SequenceDriver(CompositeSource composite, LoadCallback listener) {
        this.composite = composite;
        this.listener = listener;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.LoadCallback
    public final void onLoaded(AudioSession source) {
        // Only the first child's load is passed on, and it is matched by identity, so the caller
        // gets a single onLoaded for the whole composite.
        if (source == this.composite.sources[0]) {
            this.listener.onLoaded(this.composite);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.audio.LoadCallback
    public final void onFailed(AudioSession source) {
        // DelaySource and MediaPlayerSource report their end through onFailed, which starts the
        // next child here. The composite itself reports only after the last child ends and
        // playNext returns false.
        if (!playNext()) {
            this.listener.onFailed(this.composite);
        }
    }

    public final boolean playNext() {
        int i = this.index;
        AudioSession[] audioSourceArr = this.composite.sources;
        if (i >= audioSourceArr.length) {
            return false;
        }
        AudioSession audioSession = audioSourceArr[i];
        // The index moves forward before onEvent because a child can call back straight away. A
        // MediaPlayerSource without a player does this, calling back into playNext, and without
        // the early increment it would restart the same child.
        this.index = i + 1;
        audioSession.onEvent(this);
        return true;
    }
}
