/*
 * Keeps the view model's polylines in step with the camera. After onStart, refreshTiles runs on
 * the task runner's idle queue and reposts itself; it re-clips the paths through PolylineBatch and
 * PolylineTiler only when the tiler reports a changed viewport, and updates the view model's
 * viewport on every run. onPause detaches the view model and clears scheduled, which stops the
 * next refreshTiles from doing work or reposting; onDestroy does the same. The methods that change
 * state synchronize on this renderer.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.apps.gmm.renderer.DirtyFlags;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.stroke.PathGroup;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class PolylineRenderer extends NoOpPolylineListener {
  private final PolylineTiler tiler;
  private final Listener batch;
  private final RenderContext renderContext;
  private final BaseViewModel viewModel;
  private final TaskRunner taskRunner;
  private final Runnable updateTask;
  private final RenderPass renderPass;
  /**
   * True between onStart and onPause; refreshTiles returns at once while it is false.
   */
  private boolean scheduled;

  public PolylineRenderer(
      PathGroup[] groups, DashboardViewModel dashboardViewModel, RenderContext rendererContext, TaskRunner taskRunner) {
    this.tiler = new PolylineTiler();
    this.updateTask = this::refreshTiles;
    this.scheduled = false;
    this.viewModel = dashboardViewModel;
    this.renderContext = rendererContext;
    this.taskRunner = taskRunner;
    this.batch = new PolylineBatch(dashboardViewModel, groups);
    this.renderPass = RenderPass.POLYLINE;
  }

  final synchronized void refreshTiles() {
    if (!this.scheduled) {
      return;
    }
    // When no layer store is obtained, nothing is recomputed, but the task is still reposted
    // below.
    LayerStore layerStore = ak.a((LayerStore) this.renderContext.camera);
    if (layerStore != null) {
      if (this.tiler.isViewportChanged(layerStore)) {
        this.batch.onResult(layerStore, this.tiler);
        this.taskRunner.drain();
      }
      this.viewModel.updateViewport(layerStore, this.tiler.viewport);
    }
    // Reposting makes the refresh a loop that ends only once scheduled is false.
    this.taskRunner.postIdle(this.updateTask);
  }

  public final synchronized void redraw() {
    LayerStore layerStore = ak.a((LayerStore) this.renderContext.camera);
    if (layerStore != null) {
      // Unlike refreshTiles, redraw skips the tiler's change check and restarts the idle task;
      // with no layer store it does nothing.
      this.viewModel.forceUpdate = true;
      this.viewModel.updateViewport(layerStore, this.tiler.viewport);
      this.viewModel.refresh();
      this.taskRunner.postIdle(this.updateTask);
      this.taskRunner.drain();
    }
  }

  @Override
  public final synchronized void onPause() {
    this.viewModel.detach();
    this.scheduled = false;
  }

  @Override
  public final void onResume() {
    this.taskRunner.drain();
  }

  @Override
  public final synchronized void onStart() {
    this.viewModel.attach(this.renderPass);
    // The batch's onStop hands all unclipped paths to the view model before the first clipping
    // pass.
    this.batch.onStop();
    this.scheduled = true;
    LayerStore layerStore = (LayerStore) this.renderContext.camera;
    if (layerStore != null) {
      // Without DirtyFlags set, the first pass works on a copy of the camera rather than the live
      // object.
      if (!DirtyFlags.isSet()) {
        layerStore = layerStore.copy();
      }
      if (this.tiler.isViewportChanged(layerStore)) {
        this.batch.onResult(layerStore, this.tiler);
      }
      this.viewModel.updateViewport(layerStore, this.tiler.viewport);
    }
    this.taskRunner.postIdle(this.updateTask);
    this.taskRunner.drain();
  }

  @Override
  public final void onDestroy() {
    // Destroying is the same as pausing: the view model is detached and the refresh loop stops.
    onPause();
  }

  /**
   * Invalidates the view model and drains the queue without changing scheduled.
   */
  public final synchronized void reset() {
    this.viewModel.invalidate();
    this.taskRunner.drain();
  }
}
