/*
 * Builds IdInvalidViewModel objects whose only dependency, a ResourceProvider, is pulled from a
 * held Provider at get time rather than at construction.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2;

import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class CheckIdViewModelFactory implements Provider<IdInvalidViewModel> {
  private final Provider<ResourceProvider> sessionProvider;

  public CheckIdViewModelFactory(Provider<ResourceProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public IdInvalidViewModel get() {
    // Resolves the provider on every call, so each view model gets whatever that provider returns
    // at that moment.
    return newInstance(sessionProvider.get());
  }

  public static CheckIdViewModelFactory create(Provider<ResourceProvider> sessionProvider) {
    return new CheckIdViewModelFactory(sessionProvider);
  }

  public static IdInvalidViewModel newInstance(ResourceProvider session) {
    return new IdInvalidViewModel(session);
  }
}
