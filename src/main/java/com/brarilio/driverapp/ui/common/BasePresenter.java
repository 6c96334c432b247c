package com.brarilio.driverapp.ui.common;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' presenters: the lifecycle callbacks do nothing unless a presenter overrides
 * them, and the subscriptions a presenter adds to disposables end when its screen is destroyed.
 */
public abstract class BasePresenter implements LifecycleCallbacks {

  protected final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void onCreate() {
  }

  @Override
  public void onDestroy() {
    disposables.clear();
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
