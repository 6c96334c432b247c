/*
 * Supplies DasherDebitViewModel instances as a javax.inject Provider. The constructor, or the
 * equivalent static create, stores one Provider per dependency. Each get call then reads a value
 * from every one of them at that moment and passes the values, in a fixed order, to
 * provideInstance, which builds a new view model. provideInstance can also be called directly with
 * ready objects, skipping the providers.
 */
package com.brarilio.driverapp.ui.earnings.dasherdebit;

import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.analytics.FileUriProvider;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DasherDebitViewModelFactory implements Provider<DasherDebitViewModel> {
  /**
   * None of these providers is read at construction; each is read only inside get, so its value is
   * fetched again for every view model.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GlobalVariableManager> globalVariableManagerProvider;

  private final Provider<ResourceProvider> stringProviderProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  private final Provider<MediaIntentFactory> mediaIntentFactoryProvider;

  private final Provider<FileUriProvider> fileUriProviderProvider;

  /**
   * Two providers of the same Scheduler type, told apart only by position. Swapping them in any
   * argument list would still compile.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public DasherDebitViewModelFactory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GlobalVariableManager> globalVariableManagerProvider,
      Provider<ResourceProvider> stringProviderProvider, Provider<IntentResolver> intentResolverProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider, Provider<FileUriProvider> fileUriProviderProvider,
      Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.globalVariableManagerProvider = globalVariableManagerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.mediaIntentFactoryProvider = mediaIntentFactoryProvider;
    this.fileUriProviderProvider = fileUriProviderProvider;
    this.schedulerProvider = schedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DasherDebitViewModel get() {
    // The argument order must match provideInstance exactly. The two Scheduler values share a
    // type, so the compiler cannot catch a mix-up.
    return provideInstance(authenticationManagerProvider.get(), orderRepositoryProvider.get(), globalVariableManagerProvider.get(), stringProviderProvider.get(), intentResolverProvider.get(), mediaIntentFactoryProvider.get(), fileUriProviderProvider.get(), schedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Static factory that calls the constructor with the same arguments in the same order.
   */
  public static DasherDebitViewModelFactory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GlobalVariableManager> globalVariableManagerProvider,
      Provider<ResourceProvider> stringProviderProvider, Provider<IntentResolver> intentResolverProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider, Provider<FileUriProvider> fileUriProviderProvider,
      Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new DasherDebitViewModelFactory(authenticationManagerProvider, orderRepositoryProvider, globalVariableManagerProvider, stringProviderProvider, intentResolverProvider, mediaIntentFactoryProvider, fileUriProviderProvider, schedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds a fresh view model on every call. The schedulerProvider value arrives as scheduler and
   * the mainSchedulerProvider value as mainScheduler.
   */
  public static DasherDebitViewModel provideInstance(
      AuthenticationManager authenticationManager,
      OrderRepository orderRepository,
      GlobalVariableManager globalVariableManager,
      ResourceProvider stringProvider, IntentResolver intentResolver,
      MediaIntentFactory mediaIntentFactory, FileUriProvider fileUriProvider,
      Scheduler scheduler, Scheduler mainScheduler) {
    return new DasherDebitViewModel(authenticationManager, orderRepository, globalVariableManager, stringProvider, intentResolver, mediaIntentFactory, fileUriProvider, scheduler, mainScheduler);
  }
}
