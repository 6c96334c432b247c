package com.brarilio.driverapp.analytics;

/**
 * Six no-argument callbacks for the create, start, resume, pause, stop and destroy steps of a
 * lifecycle.
 */
public interface LifecycleCallbacks {
  void onCreate();

  void onDestroy();

  void onPause();

  void onResume();

  void onStart();

  void onStop();
}
