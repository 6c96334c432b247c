/*
 * Paces a listener's frames off an Android Choreographer, by default a shared one running on its
 * own looper thread. a() and b() post one frame callback, guarded by frameScheduled. doFrame then
 * either reposts itself or clears that flag, updates the redraw state and calls onFrameReady.
 * Frames are spaced by frameDurationMs less 3 ms. While active is set and visibility.b() is false,
 * the spacing stretches to at least 100 ms unless the camera moved. e() and f() set the state that
 * doFrame reads to decide what g() reports, and lateness against frameIntervalMs goes into a
 * metric.
 */
package com.google.android.libraries.navigation.internal.fr;

import android.os.Looper;
import android.view.Choreographer;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.camera3.l_2;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.metrics.ah;
import com.google.android.libraries.navigation.internal.metrics2.s;

import java.util.concurrent.TimeUnit;

public class ChoreographerFrameDriver implements Choreographer.FrameCallback,
        com.google.android.libraries.navigation.internal.fr.c {
    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a(
                    "com/google/android/libraries/navigation/internal/fr/a");
    /**
     * Started by the first driver built without a Choreographer and shared by every such driver
     * afterwards.
     */
    private static final ChoreographerLooper choreographerThread = new ChoreographerLooper();
    /**
     * 100 ms, the minimum spacing while deferred.
     */
    private static final long minIntervalMs = TimeUnit.SECONDS.toMillis(1L) / 10L;
    private final FrameListener listener;
    private final com.google.android.libraries.navigation.internal.oo.c clock;
    private final y settings;
    private final com.google.android.libraries.navigation.internal.ex.c visibility;
    /**
     * Expected gap for the lateness metric: 1000 / frameRate, or 16 when frameRate is 0; 30 gives
     * 33.
     */
    private final int frameIntervalMs;
    private final ah metrics;
    private Choreographer choreographer;
    private boolean paused;
    /**
     * Set by b() and cleared when a frame renders; while it is set, pausing leaves the posted
     * callback in place.
     */
    private boolean pendingStart;
    private volatile long lastScheduledMs;
    private long lastFrameMillis;
    /**
     * Time of the last doFrame call, requeued or not; 0 means there is no prior sample, so no
     * lateness is recorded.
     */
    private long lastFrameTimeMs;
    private boolean frameScheduled;
    /**
     * Whether visibility.c() held at the previous callback; lateness is recorded only after a
     * callback where it did.
     */
    private boolean hasLatency;
    private final int[] frameTimes;
    private int skippedFrames;
    private int missedFrames;
    private final float[] matrixValues;
    private int state;
    private boolean needsRedraw;
    private int renderedCount;
    private int requeueCount;
    private volatile boolean active;
    private volatile long frameRate;
    private volatile long frameDurationMs;
    /**
     * Camera snapshot taken at the last rendered frame, which isMoving measures against.
     */
    private volatile y cachedConfig;
    private final h1 tmpPoint;

    public ChoreographerFrameDriver(com.google.android.libraries.navigation.internal.oo.c clock,
            FrameListener listener, y settings,
            com.google.android.libraries.navigation.internal.ex.c visibility, int frameRate,
            com.google.android.libraries.navigation.internal.qj.c sessionRecorder,
            Choreographer choreographer) {
        super();
        this.active = false;
        this.lastFrameTimeMs = 0L;
        this.hasLatency = false;
        this.frameTimes = new int[5];
        this.skippedFrames = 0;
        this.missedFrames = 0;
        this.paused = true;
        this.matrixValues = new float[8];
        this.state = FrameState.STATE_IDLE;
        this.needsRedraw = false;
        this.renderedCount = 0;
        this.requeueCount = 0;
        this.tmpPoint = new h1();
        this.listener = listener;
        this.choreographer = choreographer;
        if (choreographer == null) {
            // Blocks until the shared looper thread has created its Choreographer.
            this.choreographer = choreographerThread.awaitChoreographer();
        }
        this.settings = settings;
        this.visibility = visibility;
        this.cachedConfig = settings.a();
        this.clock = clock;
        // Starts at 30 fps, 33 ms, until a(long) is called again.
        this.a(30L);
        int intervalMs = frameRate == 0 ? 16 : 1000 / frameRate;
        this.frameIntervalMs = intervalMs;
        this.metrics = (ah) sessionRecorder.a(s.d);
    }

    /**
     * Only a() and b() call this, and both hold the lock. A repost from doFrame leaves
     * frameScheduled set, so no second callback is added.
     */
    private final void scheduleFrame() {
        if (!this.frameScheduled) {
            this.frameScheduled = true;
            this.choreographer.postFrameCallback(this);
            this.lastScheduledMs = this.clock.a();
        }
    }

    /**
     * Unknown positions count as moving: when l_2.a fails or l_2.b returns null, the result is
     * true. Otherwise the squared offset is compared with (v() * 0.01) squared. With v() of 500
     * the threshold is 5, and dx 3, dy 4 gives 25, which is not above 25, so not moving.
     */
    private final boolean isMoving() {
        y info = this.settings.a();
        if (!l_2.a(info, 0.0F, 0.0F, this.tmpPoint, this.matrixValues)) {
            return true;
        } else {
            int[] px = l_2.b(this.cachedConfig, this.tmpPoint);
            if (px == null) {
                return true;
            } else {
                int dx = px[0];
                int dy = px[1];
                int dist2 = dx * dx + dy * dy;
                float thresh = this.settings.v() * 0.01F;
                return dist2 > thresh * thresh;
            }
        }
    }

    /**
     * With lastFrameMillis 1000 and frameDurationMs 33 this gives 1030; deferred, the spacing is
     * max(100, 33), giving 1097. The 3 ms slack lets a callback that arrives slightly early count
     * as due.
     */
    private final long computeDeadline() {
        return this.lastFrameMillis + (this.shouldDefer() ?
                Math.max(minIntervalMs, this.frameDurationMs) : this.frameDurationMs) - 3L;
    }

    private final boolean shouldDefer() {
        return this.active && !this.visibility.b();
    }

    @Override
    public final synchronized void a() {
        if (!this.paused) {
            this.scheduleFrame();
        }
    }

    /**
     * Unlike a(), this posts even while paused.
     */
    @Override
    public final synchronized void b() {
        this.pendingStart = true;
        this.scheduleFrame();
    }

    @Override
    public final void c() {
        this.setPaused(false);
    }

    @Override
    public final void d() {
        this.setPaused(true);
    }

    @Override
    public void doFrame(long timeNanos) {
        long currentMillis = TimeUnit.NANOSECONDS.toMillis(timeNanos);
        long deadline = this.computeDeadline();
        long timeRemaining = deadline - currentMillis;
        boolean tooEarly = timeRemaining > 0L;
        long previousFrameMs = this.lastFrameTimeMs;
        // With frameIntervalMs 16, a 40 ms gap since the previous callback records 24, and a 10 ms
        // gap records 0.
        if (previousFrameMs != 0L && this.hasLatency) {
            int elapsed = (int) (currentMillis - previousFrameMs);
            int lateness = elapsed - this.frameIntervalMs;
            this.metrics.a(Math.max(0, lateness));
        }

        this.lastFrameTimeMs = currentMillis;
        this.hasLatency = this.visibility.c();
        boolean requeue;
        // A deferred frame renders only after a full frameDurationMs, and then only once the
        // deadline has passed or the camera has moved. An undeferred frame renders once the
        // deadline is reached.
        if (this.shouldDefer()) {
            requeue = !(currentMillis - this.lastFrameMillis >= this.frameDurationMs
                    && (timeRemaining <= 0L || this.isMoving()));
        } else {
            requeue = tooEarly;
        }

        if (requeue) {
            ++this.requeueCount;
            this.choreographer.postFrameCallback(this);
        } else {
            ++this.renderedCount;
            synchronized (this) {
                this.frameScheduled = false;
                this.pendingStart = false;
                // Runs before lastFrameMillis is updated, so computeDeadline here uses the
                // previous frame. PAUSED always sets needsRedraw. IDLE sets it when the last post
                // came before that deadline and clears it otherwise. SCHEDULED leaves it
                // unchanged.
                if (this.state == FrameState.STATE_PAUSED
                        || this.state == FrameState.STATE_IDLE
                                && this.lastScheduledMs < this.computeDeadline()) {
                    this.needsRedraw = true;
                } else if (this.state == FrameState.STATE_IDLE) {
                    this.needsRedraw = false;
                }

                this.state = FrameState.STATE_SCHEDULED;
            }

            this.lastFrameMillis = currentMillis;
            this.cachedConfig = this.settings.a();
            // Called outside the lock, on the Choreographer's thread.
            this.listener.onFrameReady();
        }
    }

    @Override
    public final synchronized void e() {
        this.state = FrameState.STATE_PAUSED;
    }

    @Override
    public final synchronized void f() {
        this.state = FrameState.STATE_IDLE;
    }

    @Override
    public final synchronized boolean g() {
        return this.needsRedraw;
    }

    @Override
    public final long h() {
        return this.frameRate;
    }

    private final synchronized void setPaused(boolean paused) {
        // Notified on every call, even when the pause state does not change.
        this.listener.onPauseChanged(paused);
        if (this.paused != paused) {
            if (paused) {
                this.paused = true;
                if (!this.pendingStart) {
                    this.choreographer.removeFrameCallback(this);
                    this.frameScheduled = false;
                }
            } else {
                this.paused = false;
                // Resetting the sample keeps the paused gap out of the lateness metric.
                this.lastFrameTimeMs = 0L;
                this.a();
            }
        }
    }

    @Override
    public void a(long frameRate) {
        // 0 falls back to 30; integer division turns 60 into 16 ms.
        if (frameRate == 0L) {
            frameRate = 30L;
        }

        this.frameRate = frameRate;
        this.frameDurationMs = TimeUnit.SECONDS.toMillis(1L) / frameRate;
    }

    @Override
    public final void a(boolean active) {
        this.active = active;
    }

    private static final class FrameState {
        public static final int STATE_IDLE = 1;
        public static final int STATE_SCHEDULED = 2;
        public static final int STATE_PAUSED = 3;
        private static final int[] STATES;

        static {
            STATES = buildStates();
        }

        private static int[] buildStates() {
            return new int[]{STATE_IDLE, STATE_SCHEDULED, STATE_PAUSED};
        }
    }

    private static final class ChoreographerLooper extends Thread {
        private Choreographer choreographer = null;

        public ChoreographerLooper() {
            super("ChoreographerThread");
        }

        /**
         * Starts the thread only once. Interrupts are swallowed and the wait resumes until run()
         * publishes the Choreographer.
         */
        public final synchronized Choreographer awaitChoreographer() {
            if (this.getState() == Thread.State.NEW) {
                this.start();
            }

            while (this.choreographer == null) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                }
            }

            return this.choreographer;
        }

        @Override
        public final void run() {
            // Choreographer.getInstance needs a Looper on the calling thread. The instance is
            // published under the lock and waiters are woken before the loop starts.
            Looper.prepare();
            synchronized (this) {
                this.choreographer = Choreographer.getInstance();
                this.notifyAll();
            }
            Looper.loop();
        }
    }

    public interface FrameListener {
        void onFrameReady();
        void onPauseChanged(boolean paused);
    }
}
