/*
 * Keeps at most one simulation task active, either a route drive or a location pumper that repeats
 * one fixed point. schedule marks the previous runner done, begins simulation on the event bus
 * when nothing was active, and starts the new runner; when a runner finishes it calls clearTask,
 * which ends simulation only if that runner is still the active one. A new point from onLocation
 * is kept as a pending pumper and starts at once unless a drive is running; resume restarts a
 * pumper from the last point. suspend and markReady pause and release the active runner's loop.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.app.Application;
import android.location.Location;
import android.os.Build;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.camera4.CameraListener;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

public class SimulatedLocationProvider implements CameraListener {
    private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/ma/a");
    private final EventBus controller;
    private final TaskFactory taskFactory;
    private final Clock clock;
    private final ExecutorRegistry executor;
    /**
     * Runner currently in charge; set by schedule and cleared only by clearTask from the runner's
     * own finish.
     */
    private TaskRunner activeTask;
    /**
     * Pumper built for the latest point; it is what becomes active when no drive is running.
     */
    private TaskRunner pendingTask;
    private Location lastLocation;

    SimulatedLocationProvider(Application application, EventBus controller, TaskFactory taskFactory, Clock clock, ExecutorRegistry executor) {
        this.controller = controller;
        this.taskFactory = taskFactory;
        this.clock = clock;
        this.executor = executor;
    }

    synchronized void schedule(TaskRunner task) {
        if (this.activeTask != null) {
            // The old runner stops at its next check; its later clearTask call is ignored because
            // activeTask already points at the new runner.
            this.activeTask.markDone();
        }

        if (task != null) {
            if (this.activeTask == null) {
                this.controller.beginSimulation();
            }

            this.activeTask = task;
            task.schedule(this);
            task.getClass();
        }

        // Clears any blocked state so the new runner's loop is not held by an earlier suspend.
        this.markReady();
    }

    @Override
    public final synchronized void suspend() {
        if (this.activeTask != null) {
            this.activeTask.suspend();
        }
    }

    @Override
    public final synchronized void markReady() {
        if (this.activeTask != null) {
            this.activeTask.markReady();
        }
    }

    @Override
    public final synchronized void resume() {
        if (this.pendingTask != null) {
            Location loc = Preconditions.checkNotNull(this.lastLocation);
            // A fresh runner is built because a TaskRunner can be scheduled only once; this
            // requires lastLocation, which onLocation sets together with pendingTask.
            this.pendingTask = this.taskFactory.create(this.executor, new LocationPumper(this.controller, this.clock, loc));
            this.schedule(this.pendingTask);
        } else {
            this.markReady();
        }
    }

    synchronized void clearTask(TaskRunner task) {
        if (task == this.activeTask) {
            this.activeTask = null;
            this.controller.endSimulation();
            task.getClass();
        }
    }

    @Override
    public void onRoute(LatLng2 route, float speed, double distance) {
        // Replaces whatever is active, including a running pumper, with the drive.
        this.schedule(this.taskFactory.create(this.executor, new SimulatedDriveTask(this.controller, this.clock, route, speed, distance)));
    }

    @Override
    public final synchronized void onLocation(LatLngPoint point) {
        TaskRunner current = this.activeTask;
        // True only when the active runner is something other than the current pending pumper,
        // that is, a drive; a running pumper counts as inactive so it can be replaced.
        boolean active = current != null && current != this.pendingTask;

        if (point != null) {
            Location location = new Location("gps");
            location.setLatitude(point.latitude);
            location.setLongitude(point.longitude);
            // setElapsedRealtimeNanos below exists only from API 17.
            location.setAccuracy(9.99f);
            if (Build.VERSION.SDK_INT >= 17) {
                this.applyElapsedRealtime(location);
            }
            this.lastLocation = location;
            this.pendingTask = this.taskFactory.create(this.executor, new LocationPumper(this.controller, this.clock, location));
        } else {
            this.lastLocation = null;
            this.pendingTask = null;
        }

        // A running drive is left alone; the new pumper waits in pendingTask, and a null point
        // with no drive passes null to schedule, which stops the current pumper.
        if (!active) {
            this.schedule(this.pendingTask);
        }
    }

    private final void applyElapsedRealtime(Location location) {
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.clock.elapsedRealtime()));
    }

    static final class TaskFactory {
        static TaskRunner create(ExecutorRegistry executor, TaskBody task) {
            return new TaskRunner(executor, task);
        }
    }
}
