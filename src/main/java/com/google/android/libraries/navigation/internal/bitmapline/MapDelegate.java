/*
 * Implements MapConfig mostly by forwarding to collaborators given at construction. Getters return
 * them, marker, tile and array updates go to the dispatcher, render tasks and picks go to the
 * RenderContext, and update goes to the engine core. It also gates work on a ready flag:
 * runOrDefer runs a task at once when ready and queues it otherwise. markReady sets the flag and
 * state, then drainPending applies them with the payload to the overlay and runs the queued tasks.
 * ready, state and pendingTasks are guarded by the instance lock, while tasks run outside it.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.apps.gmm.renderer.RenderTask;
import com.google.android.libraries.navigation.internal.labeling.LabelAdapter;
import com.google.android.libraries.navigation.internal.mapresources.Engine;
import com.google.android.libraries.navigation.internal.payloads.PayloadProto.Payload;
import com.google.android.libraries.navigation.internal.proto.Adapter;
import com.google.android.libraries.navigation.internal.proto.Camera;
import com.google.android.libraries.navigation.internal.proto.Callbacks;
import com.google.android.libraries.navigation.internal.proto.ListenerSet;
import com.google.android.libraries.navigation.internal.proto.MapConfig;
import com.google.android.libraries.navigation.internal.proto.Marker;
import com.google.android.libraries.navigation.internal.proto.PickType;
import com.google.android.libraries.navigation.internal.proto.Projection;
import com.google.android.libraries.navigation.internal.proto.Settings;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.proto.TileUpdate;
import com.google.android.libraries.navigation.internal.proto.Viewport;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.ArrayList;
import java.util.List;

class MapDelegate implements MapConfig {
   /**
    * Used only to report a pick made while no picker is set.
    */
   private static final b logger = b.a("com/google/android/libraries/navigation/internal/fj/bs");
   private final RenderContext googleMap;
   private final Dispatcher dispatcher;
   private final ListenerSet listeners;
   private final Settings settings;
   private final Projection projection;
   private final StyleRegistry overlay;
   private final Camera camera;
   private final Viewport viewport;
   private LabelAdapter adapter = null;
   private final Engine engine;
   /**
    * Passed to the overlay's apply on each drain; markReady sets it.
    */
   private int state = 0;
   private boolean ready = false;
   /**
    * Tasks queued by runOrDefer before ready is set; drainPending empties it.
    */
   private final List<Runnable> pendingTasks = new ArrayList<Runnable>();

   public MapDelegate(
      Engine engine,
      RenderContext googleMap,
      Dispatcher dispatcher,
      ListenerSet listeners,
      Settings settings,
      Projection projection,
      Callbacks callbacks,
      StyleRegistry overlay,
      Camera camera,
      Viewport viewport
   ) {
      this.googleMap = googleMap;
      this.dispatcher = dispatcher;
      this.listeners = listeners;
      this.settings = settings;
      this.projection = projection;
      this.overlay = overlay;
      this.camera = camera;
      this.viewport = viewport;
      this.engine = engine;
   }

   final void markReady(int state, Payload payload) {
      synchronized (this) {
         this.ready = true;
         this.state = state;
      }

      // Called outside the synchronized block because drainPending takes the lock itself and then
      // runs tasks after releasing it.
      this.drainPending(payload);
   }

   @Override
   public final Settings getSettings() {
      return this.settings;
   }

   @Override
   public final Projection getProjection() {
      return this.projection;
   }

   @Override
   public final StyleRegistry getOverlay() {
      return this.overlay;
   }

   @Override
   public final Camera getCamera() {
      return this.camera;
   }

   @Override
   public final Adapter newAdapter() {
      // Each call builds a new TaskGroup over the engine core's task source.
      return new TaskGroup(this.engine.core().taskSource());
   }

   public final boolean isReady() {
      synchronized (this) {
         return this.ready;
      }
   }

   public final LabelAdapter getAdapter() {
      // Created on the first call and returned on every later call.
      if (this.adapter == null) {
         this.adapter = new LabelAdapter(this);
      }

      return this.adapter;
   }

   public final void drainPending(Payload payload) {
      ak.b(this.overlay != null);
      dy pending = null;
      synchronized (this) {
         // The overlay must be a TaskRegistry, or this cast throws.
         TaskRegistry registry = (TaskRegistry)this.overlay;
         if (registry != null && this.ready) {
            registry.apply(this.state, payload);
            // Under the lock, the overlay gets the state and payload, the queued tasks are
            // gathered into pending, and the list is emptied. A task queued later therefore lands
            // in the fresh list.
            pending = (dy)((dx)new dx<>().a(this.pendingTasks)).a();
            this.pendingTasks.clear();
         }
      }

      // pending stays null while not ready, so nothing runs and the queue is kept for a later
      // drain.
      if (pending != null) {
         int size = pending.size();
         int index = 0;

         while (index < size) {
            ((Runnable)pending.get(index++)).run();
         }
      }
   }

   public final void runOrDefer(Runnable task) {
      boolean isReady;
      synchronized (this) {
         // The flag is read and the task queued in one critical section. Since markReady sets
         // ready before draining, a task is either caught by the drain or sees ready and runs
         // directly.
         isReady = this.ready;
         if (!isReady) {
            this.pendingTasks.add(task);
         }
      }

      if (isReady) {
         // Runs on the caller's thread, outside the lock.
         task.run();
      }
   }

   @Override
   public final ListenerSet getListeners() {
      return this.listeners;
   }

   @Override
   public final void apply(Marker marker) {
      this.dispatcher.apply(marker);
   }

   @Override
   public final void apply(TileUpdate update) {
      this.dispatcher.apply(update);
   }

   @Override
   public final void apply(int[] values) {
      this.dispatcher.apply(values);
   }

   @Override
   public final void post(RenderTask task) {
      this.googleMap.post(task);
   }

   @Override
   public final void pick(PickType type, IntPoint point) {
      // The RenderContext's picker field is cast to Picker.
      Picker picker = (Picker)this.googleMap.picker;
      if (picker != null) {
         // TAP goes to onTap, and every other PickType goes to onOtherPick.
         if (type == PickType.TAP) {
            picker.onTap(point);
         } else {
            picker.onOtherPick(point);
         }
      } else {
         // A missing picker is only reported through the logger, and the pick is dropped.
         Logs.report(logger, new RuntimeException("GoogleMap.pick called with a null picker"), "GoogleMap.pick called with a null picker");
      }
   }

   @Override
   public final void update(int value) {
      this.engine.core().update(value);
   }
}
