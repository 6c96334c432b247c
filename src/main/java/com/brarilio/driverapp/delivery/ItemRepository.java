/*
 * Contract for reading and changing the driver's deliveries: listing the available ones and those
 * of a dash, looking one up by id, and assigning or unassigning one, with unassign reporting its
 * result as an OutcomeStatus.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.models.domain.Delivery;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;

public interface ItemRepository {
   Single<OutcomeStatus> unassignDelivery(String deliveryId, String reason);

   Completable assignDelivery(String deliveryId);

   Single<List<Delivery>> getAvailableDeliveries();

   Single<List<Delivery>> getDashDeliveries(String dashId);

   Maybe<Delivery> getDelivery(String deliveryId);
}
