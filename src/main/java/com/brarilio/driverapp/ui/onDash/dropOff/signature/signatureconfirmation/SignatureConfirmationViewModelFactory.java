/*
 * Builds SignatureConfirmationViewModel objects from six collaborators, among them a
 * proof-of-delivery uploader, a bypass manager, a BypassViewModel and image file helpers. Each is
 * kept as a Provider and resolved only when get runs. The constructor and the static create only
 * store the providers; get resolves them and passes them through newInstance to the view model
 * constructor.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation;

import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.ProofOfDeliveryUploader;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class SignatureConfirmationViewModelFactory implements Provider<SignatureConfirmationViewModel> {
  /**
   * Names here don't follow the supplied types: sessionProvider yields a ResourceProvider,
   * orderProvider a TaskManager, dashProvider a ProofOfDeliveryUploader, addressProvider a
   * BypassManager, resourceProvider a BypassViewModel and analyticsProvider an ImageFileUtils.
   */
  private final Provider<ResourceProvider> sessionProvider;

  private final Provider<TaskManager> orderProvider;

  private final Provider<ProofOfDeliveryUploader> dashProvider;

  private final Provider<BypassManager> addressProvider;

  private final Provider<BypassViewModel> resourceProvider;

  private final Provider<ImageFileUtils> analyticsProvider;

  public SignatureConfirmationViewModelFactory(Provider<ResourceProvider> sessionProvider,
      Provider<TaskManager> orderProvider, Provider<ProofOfDeliveryUploader> dashProvider,
      Provider<BypassManager> addressProvider, Provider<BypassViewModel> resourceProvider,
      Provider<ImageFileUtils> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.orderProvider = orderProvider;
    this.dashProvider = dashProvider;
    this.addressProvider = addressProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignatureConfirmationViewModel get() {
    // Asks each provider once per call, left to right, so every view model built gets whatever the
    // providers return at that moment; nothing is cached here.
    return newInstance(sessionProvider.get(), orderProvider.get(), dashProvider.get(), addressProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }

  public static SignatureConfirmationViewModelFactory create(
      Provider<ResourceProvider> sessionProvider, Provider<TaskManager> orderProvider,
      Provider<ProofOfDeliveryUploader> dashProvider, Provider<BypassManager> addressProvider,
      Provider<BypassViewModel> resourceProvider, Provider<ImageFileUtils> analyticsProvider) {
    return new SignatureConfirmationViewModelFactory(sessionProvider, orderProvider, dashProvider, addressProvider, resourceProvider, analyticsProvider);
  }

  public static SignatureConfirmationViewModel newInstance(ResourceProvider session,
      TaskManager order, ProofOfDeliveryUploader dash, BypassManager address, BypassViewModel resource,
      ImageFileUtils analytics) {
    // Skips the providers entirely when the caller already holds the six instances.
    return new SignatureConfirmationViewModel(session, order, dash, address, resource, analytics);
  }
}
