package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

/**
 * Forwards the launcher's result to the {@link NavigatorHolder} on the UI executor, keeping the
 * session that requested the navigator.
 */
final class ErrorForwarder implements NavigatorCallback {
  /**
   * Fixed when the navigator is requested. This session, not the one the holder stored earlier,
   * goes to onNavigatorCreated.
   */
  public final ServiceGraph session;
  public final NavigatorHolder holder;

  ErrorForwarder(NavigatorHolder holder, ServiceGraph session) {
    this.holder = holder;
    this.session = session;
  }

  @Override
  public final void onError(@NavigationApi.ErrorCode int error) {
    // The result is never handled inline. The launcher may call this on the caller's thread when
    // the terms were already accepted.
    holder.uiExecutor.execute(new ErrorTask(this, error));
  }
}
