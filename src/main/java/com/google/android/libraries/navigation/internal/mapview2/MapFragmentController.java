/*
 * Sets up and runs a map view for a hosting screen. attach copies map parameters from the
 * NavEnvironment, adopts or creates a MapViewController, and builds the marker manager and
 * route-event subscriber. It waits for the map's loadFuture to complete before moving the map view
 * into the container. start and stop, and show and hide, follow the host lifecycle, and the
 * owned-map calls depend on ownsMap. ready records that the view is both moved into the container
 * and shown. attach must run before the other methods, and destroy releases the map, the pending
 * load callback, the theme listener and the event subscription.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.wm.OnceCallback;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.uh.NavEnvironment;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.executor.FutureCallbacks;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.mapconfig.MapParameters;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.mapresources.MapController;
import com.google.android.libraries.navigation.internal.mapview3.MapViewController;
import com.google.android.libraries.navigation.internal.markers.PinIconResolver;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.ak.OverlayRenderer;
import com.google.android.libraries.navigation.internal.proto.IconRegistry;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.spotlight.MarkerManager;
import com.google.android.libraries.navigation.internal.mapevents.RouteEventSubscriber;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Manages one map view for a fragment. It either wraps a caller-supplied MapViewController or
 * creates its own. ownsMap decides whether restart, stop, refreshData and destroy are forwarded to
 * it.
 */
public final class MapFragmentController
{
  public MapViewController mapHost;
  private View mapView;
  public PinIconResolver camera;
  public OverlayRenderer mapLoader;
  /**
   * Set either by show when loading has already finished, or by reattachView when show ran first.
   * hide clears it.
   */
  private boolean ready;
  /**
   * Set by show and cleared by hide. reattachView reads it to decide whether loading completed
   * while the map was shown.
   */
  private boolean visible;
  /**
   * Callback registered on the map's loadFuture in attach. destroy calls reset on it before
   * dropping it.
   */
  private OnceCallback<MapController> pendingTask;
  private NightModeController mapSource;
  /**
   * Toggled by start and stop. It only pairs those two calls and is not read elsewhere.
   */
  private boolean attached;
  private final Resources resources;
  private boolean ownsMap;
  private RouteEventSubscriber overlayController;
  /**
   * Added to the night-mode theme in attach and removed in destroy. It applies each new theme's
   * night-mode flag to the map.
   */
  private final ValueListener<NightModeController.Theme> accountListener = new ViewStateListener(this);
  
  public MapFragmentController(Resources paramResources)
  {
    resources = paramResources;
  }
  
  private static Point zeroPoint()
  {
    return new Point(0, 0);
  }
  
  private final View currentView()
  {
    if (mapHost != null) {
      mapHost.getMapView().getController();
    }
    return mapView;
  }
  
  public final void attach(NavEnvironment paramNavEnvironment, ViewGroup paramViewGroup, MapViewController paramMapViewController)
  {
    // The parameters are copied before the else branch may create a MapViewController, so a
    // controller created here is built after they are in place.
    MapParameters.setClientParameters(paramNavEnvironment.getClientParameters());
    MapParameters.setServerParameters(paramNavEnvironment.getServerParameters());
    MapParameters.setTileParameters(paramNavEnvironment.getTileParameters());
    MapParameters.setRenderParameters(paramNavEnvironment.getRenderParameters());
    MapParameters.setLabelParameters(paramNavEnvironment.getLabelParameters());
    MapParameters.setStyleParameters(paramNavEnvironment.getStyleParameters());
    if (paramMapViewController != null)
    {
      ak.b(paramMapViewController.getMapView() != null);
      mapHost = paramMapViewController;
      ownsMap = false;
    }
    else
    {
      // With no controller supplied, a new one is built with a LocationSupplier over the
      // environment's location source and restarted immediately, because start only restarts a map
      // that this object owns.
      LocationSource localLocationSource = paramNavEnvironment.getLocationSource();
      LocationSupplier locationSupplier = new LocationSupplier(localLocationSource);
      
      paramMapViewController = 
        MapViewController.create(paramNavEnvironment, null, new MapResourceLoader(paramNavEnvironment.getContext()), locationSupplier, null);
      mapHost = paramMapViewController;
      ownsMap = true;
      mapHost.restart();
    }
    // The registries come from whichever controller is in use, supplied or created, and are
    // wrapped as suppliers for MarkerManager.
    IconRegistry iconRegistry = paramMapViewController.getMapView().getController().getIconRegistry();
    StyleRegistry styleRegistry = paramMapViewController.getMapView().getController().getStyleRegistry();
    camera = paramNavEnvironment.getAccountStore();
    mapLoader = new MarkerManager(resources, camera, paramNavEnvironment.getContext(), new IconRegistrySupplier(iconRegistry), new StyleRegistrySupplier(styleRegistry));
    overlayController = new RouteEventSubscriber(paramNavEnvironment.getContext(), paramMapViewController.getMapView());
    overlayController.subscribe();
    ViewAttachCallback localViewAttachCallback = new ViewAttachCallback(this, paramViewGroup);
    // The map view is moved into paramViewGroup only when loadFuture completes: ViewAttachCallback
    // then calls reattachView.
    pendingTask = FutureCallbacks.addCallback(paramMapViewController.getMapView().loadFuture, localViewAttachCallback, aa.INSTANCE);
    
    mapSource = paramNavEnvironment.getNightModeController();
    // The listener is added with the environment's main executor, and ViewStateListener asserts
    // that it runs on the UI thread.
    mapSource.observeTheme().addFirstListener(accountListener, paramNavEnvironment.getMainExecutor());
    ak.a(paramNavEnvironment.getExecutors().getExecutor(ExecutorType.BACKGROUND_THREADPOOL)).execute(new Runnable()
    {
      public final void run()
      {
        MapFragmentController.this.getMapController();
      }
    });
  }
  
  /**
   * start and stop toggle attached. An owned map is restarted here and stopped in stop, and a
   * supplied map gets no lifecycle call from either.
   */
  public final void start()
  {
    ak.b(!attached);
    attached = true;
    if (ownsMap) {
      ak.a(mapHost).restart();
    }
  }
  
  public final void stop()
  {
    ak.b(attached);
    if (ownsMap) {
      ak.a(mapHost).stop();
    }
    attached = false;
  }
  
  /**
   * If the map has already loaded, ready is set here. Otherwise reattachView sets it when the load
   * completes, because visible is now true.
   */
  public final void show()
  {
    visible = true;
    ak.b(!ready);
    MapViewController localMapViewController = ak.a(mapHost);
    if (ownsMap) {
      localMapViewController.refreshData();
    }
    if (localMapViewController.getMapView().loadFuture.isDone()) {
      ready = true;
    }
  }
  
  public final void hide()
  {
    // Clearing both flags means a reattachView arriving later won't set ready, and the next show
    // starts from ready false.
    if (ready) {
      ready = false;
    }
    visible = false;
    if (ownsMap) {
      MapViewController localMapViewController = ak.a(mapHost);
    }
  }
  
  public final void resetCameraOrigin()
  {
    ak.a(mapHost).getMapView().setCameraOrigin(zeroPoint());
  }
  
  /**
   * This getter and the three below return null before attach sets mapHost and after destroy
   * clears it.
   */
  public final MapContext getMapContext()
  {
    return mapHost == null ? null : mapHost.getMapView();
  }
  
  public final MapController getMapController()
  {
    MapContext localMapContext = getMapContext();
    return localMapContext == null ? null : localMapContext.getController();
  }
  
  public final LayerStore getRenderer()
  {
    MapContext localMapContext = getMapContext();
    return localMapContext == null ? null : localMapContext.getLayerStore();
  }
  
  public final TaskRunner getTaskRunner()
  {
    MapContext localMapContext = getMapContext();
    return localMapContext == null ? null : localMapContext.taskRunner;
  }
  
  /**
   * The map counts as visible only when the view exists, has visibility 0 (View.VISIBLE), and has
   * non-zero width and height. Until reattachView has run, mapView is null, so the result is
   * false.
   */
  public final boolean isMapVisible()
  {
    View localView = currentView();
    return (localView != null) && (localView.getVisibility() == 0) && (localView.getWidth() != 0) && (localView.getHeight() != 0);
  }
  
  final void reattachView(ViewGroup paramViewGroup)
  {
    MapViewController localMapViewController = ak.a(mapHost);
    mapView = localMapViewController.getMapView().getView();
    // The parent is cast and used without a null check, so the map view must already have a parent
    // when the load completes.
    ViewGroup localViewGroup = (ViewGroup)mapView.getParent();
    localViewGroup.removeView(mapView);
    // Index 0 places the map beneath the container's other children in drawing order.
    paramViewGroup.addView(mapView, 0);
    ak.b(!ready);
    // ready is set only if show ran before the load completed. Otherwise show sets it later when
    // it finds loadFuture done.
    if (visible) {
      ready = true;
    }
    localMapViewController.getMapView().viewAttached = true;
    localMapViewController.getMapView().setHidden(false);
  }
  
  public final void destroy()
  {
    // The owned map is destroyed and mapHost cleared whether or not the view was moved into the
    // container.
    if (mapView != null)
    {
      mapView = null;
    }
    // An owned map is destroyed here. A supplied map is only released by clearing mapHost.
    if (ownsMap) {
      ak.a(mapHost).destroy();
    }
    mapHost = null;
    ak.a(pendingTask).reset();
    pendingTask = null;
    // mapSource stays null if attach never ran, so the theme listener is removed only after it was
    // added.
    if (mapSource != null) {
      mapSource.observeTheme().removeListener(accountListener);
    }
    ak.a(overlayController);
    overlayController.unsubscribe();
  }
}
