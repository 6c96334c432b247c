/*
 * Callbacks that save interaction state per page-stack hash and report errors and warnings.
 */
package com.google.android.libraries.navigation.internal.interaction;

public interface InteractionListener {
  void saveState(String pageStackHash, InteractionState interactionState);

  void reportError(Throwable error);

  void reportWarning(Throwable error);
}
