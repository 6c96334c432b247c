// Stand-in for the navigation SDK's SupportNavigationFragment: no navigation renderer. Its view is
// the Maps SDK's MapView (driven by this fragment's lifecycle) with a plain re-centre button; the
// header, ETA card and night mode are kept as settings, a night mode change reaches the listeners.
package com.google.android.libraries.navigation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;

public class SupportNavigationFragment extends Fragment {
  private static final int FORCE_NIGHT = 2;

  private final List<NavigationView.OnRecenterButtonClickedListener> recenterListeners = new ArrayList<>();
  private final List<NavigationView.OnNightModeChangedListener> nightModeListeners = new ArrayList<>();
  private final List<OnMapReadyCallback> pendingMapCallbacks = new ArrayList<>();
  private MapView mapView;
  private Button recenterButton;
  private boolean recenterButtonEnabled = true;
  private boolean headerEnabled = true;
  private boolean etaCardEnabled = true;
  private int forceNightMode;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout root = new FrameLayout(inflater.getContext());
    mapView = new MapView(inflater.getContext());
    mapView.onCreate(savedInstanceState);
    root.addView(mapView);
    recenterButton = new Button(inflater.getContext());
    recenterButton.setText("Re-centre");
    recenterButton.setVisibility(recenterButtonEnabled ? View.VISIBLE : View.GONE);
    recenterButton.setOnClickListener(v -> {
      for (NavigationView.OnRecenterButtonClickedListener listener : new ArrayList<>(recenterListeners)) {
        listener.onRecenterButtonClick();
      }
    });
    // in the map's bottom corner, clear of the map's own messages at its top
    root.addView(recenterButton, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    for (OnMapReadyCallback callback : pendingMapCallbacks) {
      mapView.getMapAsync(callback);
    }
    pendingMapCallbacks.clear();
    return root;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (mapView == null) {
      pendingMapCallbacks.add(callback);
    } else {
      mapView.getMapAsync(callback);
    }
  }

  public void setRecenterButtonEnabled(boolean enabled) {
    recenterButtonEnabled = enabled;
    if (recenterButton != null) {
      recenterButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
  }

  public void setHeaderEnabled(boolean enabled) {
    // Only stored, unlike the SDK, which shows or hides the navigation header with this flag.
    headerEnabled = enabled;
  }

  public void setEtaCardEnabled(boolean enabled) {
    // Only stored, unlike the SDK, which shows or hides the ETA card with this flag.
    etaCardEnabled = enabled;
  }

  /** 1 forces day, 2 forces night. */
  public void setForceNightMode(int mode) {
    boolean wasNight = forceNightMode == FORCE_NIGHT;
    // The map keeps its look and only the listeners hear a switch into or out of 2. Mode 0
    // therefore always counts as day, unlike the SDK, whose automatic mode can switch to night by
    // itself.
    forceNightMode = mode;
    if (wasNight != (mode == FORCE_NIGHT)) {
      for (NavigationView.OnNightModeChangedListener listener : new ArrayList<>(nightModeListeners)) {
        listener.onNightModeChanged(new NightModeChangedEvent(mode == FORCE_NIGHT));
      }
    }
  }

  public void addOnRecenterButtonClickedListener(NavigationView.OnRecenterButtonClickedListener listener) {
    recenterListeners.add(listener);
  }

  public void addOnNightModeChangedListener(NavigationView.OnNightModeChangedListener listener) {
    nightModeListeners.add(listener);
  }

  @Override
  public void onStart() {
    super.onStart();
    mapView.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    mapView.onStop();
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onDestroyView() {
    mapView.onDestroy();
    mapView = null;
    recenterButton = null;
    super.onDestroyView();
  }
}
