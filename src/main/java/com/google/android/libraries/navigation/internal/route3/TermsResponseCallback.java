package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.internal.session4.SessionController;

/** TermsResponseCallback is a {@link ConsentListener} that will handle ToS acceptance callback. */
final class TermsResponseCallback implements ConsentListener {

  private final TermsDialogLauncher session;
  private final SessionController termsAcceptor;
  private final NavigationApi.OnTermsResponseListener listener;

  TermsResponseCallback(
      TermsDialogLauncher session,
      SessionController termsAcceptor,
      NavigationApi.OnTermsResponseListener listener) {
    this.session = session;
    this.termsAcceptor = termsAcceptor;
    this.listener = listener;
  }

  /**
   * Only acceptance starts the session controller, while the listener is optional and told either
   * way. dialogFragment is cleared on every result, accepted or not.
   */
  @Override
  public final void onResult(boolean accepted) {
    if (accepted) {
      termsAcceptor.start();
    }
    if (listener != null) {
      listener.onTermsResponse(accepted);
    }
    session.dialogFragment = null;
  }
}
