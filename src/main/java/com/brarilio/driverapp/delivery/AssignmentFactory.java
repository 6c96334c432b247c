/*
 * Builds a DeliveryInstructionsLoader on demand from five injected providers. Each get() pulls one
 * value from every provider in field order and hands them to provide(), which calls the loader's
 * constructor. create() and the constructor only store the providers, so nothing is resolved
 * before get() runs.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DeliveryInstructionsRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AssignmentFactory implements Provider<DeliveryInstructionsLoader> {
   /**
    * Supplies the loader's first constructor argument; the other four fields fill the later
    * positions in declaration order.
    */
   private final Provider<DeliveryInstructionsRepository> apiProvider;
   private final Provider<ResourceProvider> prefsProvider;
   private final Provider<DeliveryRepository> dbProvider;
   private final Provider<DasherExperimentHelper> analyticsProvider;
   private final Provider<Scheduler> schedulerProvider;

   /**
    * Stores the providers without calling any of them.
    */
   public AssignmentFactory(
      Provider<DeliveryInstructionsRepository> apiProvider,
      Provider<ResourceProvider> prefsProvider,
      Provider<DeliveryRepository> dbProvider,
      Provider<DasherExperimentHelper> analyticsProvider,
      Provider<Scheduler> schedulerProvider
   ) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.dbProvider = dbProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static AssignmentFactory create(
      Provider<DeliveryInstructionsRepository> apiProvider,
      Provider<ResourceProvider> prefsProvider,
      Provider<DeliveryRepository> dbProvider,
      Provider<DasherExperimentHelper> analyticsProvider,
      Provider<Scheduler> schedulerProvider
   ) {
      return new AssignmentFactory(apiProvider, prefsProvider, dbProvider, analyticsProvider, schedulerProvider);
   }

   /**
    * For callers that already hold the five dependencies; argument order must match the loader's
    * constructor.
    */
   public static DeliveryInstructionsLoader provide(
      DeliveryInstructionsRepository deliveryInstructionsRepository,
      ResourceProvider resourceProvider,
      DeliveryRepository deliveryRepository,
      DasherExperimentHelper dasherExperimentHelper,
      Scheduler scheduler
   ) {
      return new DeliveryInstructionsLoader(deliveryInstructionsRepository, resourceProvider, deliveryRepository, dasherExperimentHelper, scheduler);
   }

   /**
    * Returns a new loader on every call; whether the dependencies inside it are shared depends on
    * the providers passed in.
    */
   @Override
   public DeliveryInstructionsLoader get() {
      return provide(
         this.apiProvider.get(), this.prefsProvider.get(), this.dbProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get()
      );
   }
}
