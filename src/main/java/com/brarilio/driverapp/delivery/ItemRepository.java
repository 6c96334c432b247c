package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.models.domain.Delivery;

import j.c.b;
import j.c.e0;
import j.c.p;

import java.util.List;

/**
 * Delivery assignment and lookup. CartRepository backs these calls with in-memory caches.
 */
public interface ItemRepository {
   e0<OutcomeStatus> unassignDelivery(String deliveryId, String reason);

   b assignDelivery(String deliveryId);

   e0<List<Delivery>> getAvailableDeliveries();

   e0<List<Delivery>> getDashDeliveries(String dashId);

   p<Delivery> getDelivery(String deliveryId);
}
