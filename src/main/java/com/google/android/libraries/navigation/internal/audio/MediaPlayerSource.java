/*
 * Wraps an Android MediaPlayer as a playable AudioSession. The player must first be prepared by
 * isActive, which sets prepared, before onEvent installs a completion listener and starts
 * playback. Both natural completion and stop() go through finish(). finish() releases the player
 * and any LoudnessController, then reports the source through onFailed on the UI thread. Once the
 * player is null, from release or a failed prepare, getPosition returns -1 and onEvent fails at
 * once.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;

public final class MediaPlayerSource extends AudioSession {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/uv/ak");
    private LoadCallback listener;
    private MediaPlayer player;
    private final com.google.android.libraries.navigation.internal.op.am executor;
    private final SourceType type;
    private LoudnessController visualizer;
    private boolean prepared;
    private com.google.android.libraries.navigation.internal.uw.t sessionConfig;

    MediaPlayerSource(MediaPlayer player, com.google.android.libraries.navigation.internal.uw.t sessionConfig, com.google.android.libraries.navigation.internal.op.am executor, SourceType type) {
        this.player = player;
        this.sessionConfig = sessionConfig;
        this.executor = executor;
        this.type = type;
        configureAttributes(player);
        if (com.google.android.libraries.navigation.internal.w.a.a()) {
            this.visualizer = new LoudnessController();
        }
        configureSession(player);
    }

    private static void configureAttributes(MediaPlayer player) {
        // Attributes are set only on API level 22 and above; older devices keep the player's
        // default attributes.
        if (Build.VERSION.SDK_INT >= 22) {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(12).setContentType(1).build());
        }
    }

    /**
     * This is synchronized together with onEvent, so a release cannot happen in the middle of
     * starting playback. Setting the field to null makes later calls see the player as gone.
     */
    private final synchronized void releasePlayer() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.player.release();
            this.player = null;
        }
    }

    private final void finish() {
        releasePlayer();
        // The visualizer is created only when the same check passes in the constructor, so both
        // conditions guard the release.
        if (com.google.android.libraries.navigation.internal.w.a.a() && this.visualizer != null) {
            this.visualizer.release();
            this.visualizer = null;
        }
        // The listener is notified on the UI thread.
        this.executor.a(() -> {
            LoadCallback loadCallback = this.listener;
            if (loadCallback != null) {
                loadCallback.onFailed(this);
            }
            // Clearing the listener means a second finish does not report the same playback twice.
            this.listener = null;
        }, com.google.android.libraries.navigation.internal.op.aq.UI_THREAD);
    }

    @Override
    public final boolean isActive() {
        // The flag is set before preparing and cleared only if prepare() throws. If the player is
        // already null, this returns true, and onEvent then reports onFailed at once.
        this.prepared = true;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                com.google.android.libraries.navigation.internal.oo.n_2.a("Exception while preparing MediaPlayer", e);
                // A player that fails to prepare is released and dropped, so getPosition returns
                // -1 afterwards.
                mediaPlayer.release();
                this.player = null;
                this.prepared = false;
            }
        }
        return this.prepared;
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final long getPosition() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer == null) {
            return -1L;
        }
        // This is the clip length in milliseconds, not the current playback point, and
        // CompositeSource adds these lengths together.
        return mediaPlayer.getDuration();
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final SourceType getAudioType() {
        return this.type;
    }

    private final void configureSession(MediaPlayer player) {
        // This runs once from the constructor and again in onEvent, so volume and visualizer are
        // set up again right before start.
        player.setVolume(1.0f, 1.0f);
        int audioSessionId = player.getAudioSessionId();
        if (com.google.android.libraries.navigation.internal.w.a.a() && this.visualizer != null) {
            this.visualizer.enable(audioSessionId, sessionConfig.b);
        }
    }

    @Override
    public final void stop() {
        finish();
    }

    @Override // com.google.android.libraries.navigation.internal.audio.AudioSession
    public final synchronized void onEvent(LoadCallback callback) {
        com.google.android.libraries.navigation.internal.zt.ak.b(this.prepared);
        this.listener = callback;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer == null) {
            if (callback != null) {
                callback.onFailed(this);
                return;
            }
            return;
        }
        // A clip that ends by itself goes through finish(), so it is released and reported just as
        // stop() would do.
        mediaPlayer.setOnCompletionListener(completedPlayer -> finish());
        configureSession(mediaPlayer);
        // onLoaded is called before start(), so the caller hears about the load before any sound
        // plays.
        callback.onLoaded(this);
        mediaPlayer.start();
    }
}
