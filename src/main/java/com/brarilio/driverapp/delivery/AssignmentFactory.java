package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DeliveryInstructionsRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

/**
 * Builds a DeliveryInstructionsLoader. The field names do not follow their types: prefsProvider
 * holds the ResourceProvider, dbProvider the DeliveryRepository and analyticsProvider the
 * DasherExperimentHelper. Match arguments by type, not by name.
 */
public final class AssignmentFactory implements a<DeliveryInstructionsLoader> {
   private final a<DeliveryInstructionsRepository> apiProvider;
   private final a<ResourceProvider> prefsProvider;
   private final a<DeliveryRepository> dbProvider;
   private final a<DasherExperimentHelper> analyticsProvider;
   private final a<d0> schedulerProvider;

   public AssignmentFactory(
      a<DeliveryInstructionsRepository> apiProvider,
      a<ResourceProvider> prefsProvider,
      a<DeliveryRepository> dbProvider,
      a<DasherExperimentHelper> analyticsProvider,
      a<d0> schedulerProvider
   ) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.dbProvider = dbProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static AssignmentFactory create(
      a<DeliveryInstructionsRepository> apiProvider,
      a<ResourceProvider> prefsProvider,
      a<DeliveryRepository> dbProvider,
      a<DasherExperimentHelper> analyticsProvider,
      a<d0> schedulerProvider
   ) {
      return new AssignmentFactory(apiProvider, prefsProvider, dbProvider, analyticsProvider, schedulerProvider);
   }

   public static DeliveryInstructionsLoader provide(
      DeliveryInstructionsRepository deliveryInstructionsRepository,
      ResourceProvider resourceProvider,
      DeliveryRepository deliveryRepository,
      DasherExperimentHelper dasherExperimentHelper,
      d0 scheduler
   ) {
      return new DeliveryInstructionsLoader(deliveryInstructionsRepository, resourceProvider, deliveryRepository, dasherExperimentHelper, scheduler);
   }

   @Override
   public DeliveryInstructionsLoader get() {
      // Each get() reads one value per provider, in constructor order, and builds a new loader.
      return provide(
         this.apiProvider.get(), this.prefsProvider.get(), this.dbProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get()
      );
   }
}
