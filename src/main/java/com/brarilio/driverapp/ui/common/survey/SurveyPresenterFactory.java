/*
 * Supplies SurveyViewModel instances for dependency injection. The constructor stores six
 * providers, and they are resolved only inside get(). get() hands the resolved objects to
 * newInstance in a fixed order: survey service, task manager, location tracker, resource provider,
 * error message provider, scheduler. newInstance passes them straight to the SurveyViewModel
 * constructor, so any change to that constructor's parameters must be mirrored in newInstance,
 * get(), the constructor and create.
 */
package com.brarilio.driverapp.ui.common.survey;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.SurveyService;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SurveyPresenterFactory implements Provider<SurveyViewModel> {
  /**
   * surveyRepository holds the SurveyService provider, and the fields below pair with the
   * constructor parameters in the same order: dispatchRepository with TaskManager, userRepository
   * with LocationTracker, sessionStore with ResourceProvider, featureFlags with
   * ErrorMessageProvider.
   */
  private final Provider<SurveyService> surveyRepository;
  private final Provider<TaskManager> dispatchRepository;
  private final Provider<LocationTracker> userRepository;
  private final Provider<ResourceProvider> sessionStore;
  private final Provider<ErrorMessageProvider> featureFlags;
  private final Provider<Scheduler> scheduler;

  public SurveyPresenterFactory(
      Provider<SurveyService> surveyRepositoryProvider,
      Provider<TaskManager> dispatchRepositoryProvider,
      Provider<LocationTracker> userRepositoryProvider,
      Provider<ResourceProvider> sessionStoreProvider,
      Provider<ErrorMessageProvider> featureFlagsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.surveyRepository = surveyRepositoryProvider;
    this.dispatchRepository = dispatchRepositoryProvider;
    this.userRepository = userRepositoryProvider;
    this.sessionStore = sessionStoreProvider;
    this.featureFlags = featureFlagsProvider;
    this.scheduler = schedulerProvider;
  }

  /**
   * Static counterpart to the constructor, with identical parameters and no extra logic.
   */
  public static SurveyPresenterFactory create(
      Provider<SurveyService> surveyRepositoryProvider,
      Provider<TaskManager> dispatchRepositoryProvider,
      Provider<LocationTracker> userRepositoryProvider,
      Provider<ResourceProvider> sessionStoreProvider,
      Provider<ErrorMessageProvider> featureFlagsProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SurveyPresenterFactory(
        surveyRepositoryProvider,
        dispatchRepositoryProvider,
        userRepositoryProvider,
        sessionStoreProvider,
        featureFlagsProvider,
        schedulerProvider);
  }

  /**
   * Builds a view model directly from dependencies that are already resolved, bypassing the
   * providers. The parameters are passed through unchanged and in the same order.
   */
  public static SurveyViewModel newInstance(
          SurveyService surveyRepository,
          TaskManager dispatchRepository,
          LocationTracker userRepository,
          ResourceProvider sessionStore,
          ErrorMessageProvider featureFlags,
          Scheduler scheduler) {
    return new SurveyViewModel(
        surveyRepository,
        dispatchRepository,
        userRepository,
        sessionStore,
        featureFlags,
        scheduler);
  }

  /**
   * Resolves all six providers on every call, so each call yields a new SurveyViewModel.
   */
  @Override
  public SurveyViewModel get() {
    return newInstance(
          surveyRepository.get(),
          dispatchRepository.get(),
          userRepository.get(),
          sessionStore.get(),
          featureFlags.get(),
          scheduler.get());
  }
}
