// Stand-in for the navigation SDK's NavigationView: no navigation renderer; the map inside is
// the Maps SDK's MapView.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

public class NavigationView extends FrameLayout {

  /**
   * This view takes no such listener; the SDK's view calls one on recenter-button taps.
   */
  public interface OnRecenterButtonClickedListener {
    void onRecenterButtonClick();
  }

  public interface OnNightModeChangedListener {
    void onNightModeChanged(NightModeChangedEvent event);
  }

  private final MapView mapView;

  public NavigationView(Context context) {
    this(context, null);
  }

  public NavigationView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    mapView = new MapView(context);
    addView(mapView);
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    mapView.getMapAsync(callback);
  }
}
