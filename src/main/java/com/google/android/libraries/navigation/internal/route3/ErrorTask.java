package com.google.android.libraries.navigation.internal.route3;

/** Passes the launch result on to the {@link NavigatorHolder}. */
final class ErrorTask implements Runnable {

  private final ErrorForwarder dispatcher;
  private final int errorCode;

  ErrorTask(ErrorForwarder dispatcher, int errorCode) {
    this.dispatcher = dispatcher;
    this.errorCode = errorCode;
  }

  @Override
  public final void run() {
    // Runs on the UI executor, so onNavigatorCreated, and with it navigator creation, happens
    // there.
    dispatcher.holder.onNavigatorCreated(dispatcher.session, errorCode);
  }
}
