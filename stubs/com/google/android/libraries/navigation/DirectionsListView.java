// Stand-in for the navigation SDK's DirectionsListView: no navigation renderer, so the list of
// turn-by-turn directions stays empty; the host forwards its lifecycle as to the real view.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DirectionsListView extends FrameLayout {
  public DirectionsListView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public void onCreate(Bundle savedInstanceState) {}

  public void onStart() {}

  public void onResume() {}

  public void onPause() {}

  public void onStop() {}

  public void onDestroy() {}

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }
}
